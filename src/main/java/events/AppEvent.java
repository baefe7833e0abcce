/*
 * Carries an int command type and an optional string payload, both fixed at construction; the
 * one-argument and boolean constructors leave the payload null.
 */
package events;

/** A command between the scanner's screens, sent on the EventBus. */
public class AppEvent {
    private final int type;
    private final String data;

    public AppEvent(int type) { this(type, (String) null); }
    /** The flag (whether a selection is open) has no reader, so it is not kept. */
    public AppEvent(int type, boolean flag) { this(type, (String) null); }

    public AppEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() { return type; }
    public String getData() { return data; }
}
