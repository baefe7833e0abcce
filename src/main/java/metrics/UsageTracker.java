package metrics;

/** Counts usage of the filter strip; nothing reads it yet. */
public class UsageTracker {
}
