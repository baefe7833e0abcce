/*
 * One fixed key; every call returns the same "exit_type" string.
 */
package keys;

/** Names of the intent extras the engine's screens read. */
public class IntentKeys {

    /** The extra holding the exit prompt's ad kind: "exit_type_2" or "exit_type_3". */
    public static String exitTypeKey() {
        return "exit_type";
    }
}
