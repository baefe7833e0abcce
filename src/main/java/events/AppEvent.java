package events;

/** A command between the scanner's screens, sent on the EventBus. */
public class AppEvent {
    private final int type;
    private final String data;
    private final boolean flag;

    public AppEvent(int type) { this(type, null, false); }
    public AppEvent(int type, boolean flag) { this(type, null, flag); }
    public AppEvent(int type, String data) { this(type, data, false); }

    private AppEvent(int type, String data, boolean flag) {
        this.type = type;
        this.data = data;
        this.flag = flag;
    }

    public int getType() { return type; }
    public int getCode() { return type; }
    public String getData() { return data; }
    public boolean getFlag() { return flag; }
}
