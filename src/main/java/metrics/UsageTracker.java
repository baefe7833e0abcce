package metrics;

/** A usage tracker the filter strip holds; it counts nothing yet. */
public class UsageTracker {
}
