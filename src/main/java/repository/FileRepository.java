/*
 * load lists the folder's plain files on a new thread and posts the callback to the main looper
 * exactly once, with an empty list when the folder cannot be listed.
 */
package repository;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.FileItem;
import model.TaskResult;

/** Reads the pages of a folder off the main thread, oldest first. */
public class FileRepository {
    public interface Callback {
        void onLoaded(TaskResult<List<FileItem>> result);
    }

    public void load(File dir, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // Every call starts its own thread with no cancelling, so callers check their own state in
        // the callback.
        new Thread(() -> {
            List<FileItem> items = new ArrayList<>();
            // The isFile filter skips subfolders.
            File[] files = dir.listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
                for (File f : files) {
                    items.add(new FileItem(f));
                }
            }
            main.post(() -> callback.onLoaded(new TaskResult<>(items)));
        }).start();
    }
}
