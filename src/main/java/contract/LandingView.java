package contract;

/** The page viewer screen. */
public interface LandingView {
}
