package callback;

/** Told when a list cell changes a setting. */
public interface ScanSettings {
    void onSettingChanged(boolean value);
}
