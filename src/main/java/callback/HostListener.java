/*
 * Lets the home list tell its host activity when it becomes empty or not.
 */
package callback;

/** The activity that hosts the scanner home list. */
public interface HostListener {
    void onEmptyListChanged(boolean empty);
}
