/*
 * Carries the new on or off value of the changed setting to its listener.
 */
package callback;

/** Told when a list cell changes a setting. */
public interface SettingChangeListener {
    void onSettingChanged(boolean value);
}
