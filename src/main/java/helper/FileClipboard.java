/*
 * Holds one process-wide set of files and a copy or cut mode for a later paste; getInstance
 * creates the single instance lazily under the class lock.
 */
package helper;

import android.content.Context;

import java.util.HashSet;
import java.io.File;

/** The files picked for the next move or copy, with how they are to be pasted. */
public class FileClipboard {
    public enum ClipMode { Copy, Cut }

    private static FileClipboard instance;
    private HashSet<File> files = new HashSet<>();
    private ClipMode mode = ClipMode.Copy;

    public static synchronized FileClipboard getInstance(Context context) {
        if (instance == null) {
            instance = new FileClipboard();
        }
        return instance;
    }

    /**
     * Copies the set, so later edits to the caller's set do not reach the clipboard; getFiles
     * returns the internal set itself.
     */
    public void setFiles(HashSet<File> files, ClipMode mode) {
        this.files = new HashSet<>(files);
        this.mode = mode;
    }

    public HashSet<File> getFiles() { return files; }
    public ClipMode getMode() { return mode; }
}
