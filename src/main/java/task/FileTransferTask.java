/*
 * start runs the copy on a new thread and posts the single callback to the main looper. The files
 * come from the FileClipboard singleton, so callers must set it before start. Any mode other than
 * 1 copies and keeps the source.
 */
package task;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.utils.AppUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import helper.FileClipboard;

/**
 * Pastes the clipboard's files into a folder: mode 1 moves, 2 copies, 3 copies to the gallery.
 * Calls back once on the main thread with the mode and whether every file went over; a name that
 * already exists in the target is left alone and makes the result false.
 */
public class FileTransferTask {
    public interface Callback {
        void onDone(int mode, boolean success);
    }

    /**
     * Computed once when the class loads: the public Pictures folder plus a PDFScanner subfolder.
     */
    public static final String GALLERY_PATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getPath() + File.separator + "PDFScanner";

    private final Callback callback;
    private final int mode;
    private final String destDir;

    public FileTransferTask(Callback callback, int mode, String destDir) {
        this.callback = callback;
        this.mode = mode;
        this.destDir = destDir;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = run();
            main.post(() -> callback.onDone(mode, success));
        }).start();
    }

    private boolean run() {
        FileClipboard clipboard = FileClipboard.getInstance(MainApplication.getAppContext());
        File dest = new File(destDir);
        // A target folder that cannot be created fails the whole run before any file is touched.
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        boolean success = true;
        for (File source : clipboard.getFiles()) {
            File target = new File(dest, source.getName());
            // Skipping keeps the existing file intact, and the loop goes on with the rest.
            if (target.exists()) {
                success = false;
                continue;
            }
            try {
                // A move tries a rename first; when that fails, for example across storage
                // volumes, it copies and then deletes the source.
                if (mode == 1 && source.renameTo(target)) {
                    continue;
                }
                copy(source, target);
                if (mode == 1) {
                    AppUtil.deleteFile(source);
                }
            } catch (IOException e) {
                success = false;
            }
        }
        return success;
    }

    private static void copy(File source, File target) throws IOException {
        // Folders are copied recursively, with each target folder created before its children.
        if (source.isDirectory()) {
            target.mkdirs();
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(target, child.getName()));
                }
            }
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of file; try-with-resources
            // closes both streams.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
