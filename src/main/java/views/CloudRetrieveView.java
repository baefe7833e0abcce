package views;

/** The cloud screen (finished by issue 12). */
public interface CloudRetrieveView {
    void setupViewPager(Object adapter);
}
