/*
 * Immutable holder: the value is set once and read by getValue.
 */
package model;

/** The value a background task hands back. */
public class TaskResult<T> {
    private final T value;

    public TaskResult(T value) { this.value = value; }

    public T getValue() { return value; }
}
