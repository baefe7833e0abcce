/*
 * start runs load on a new thread and posts the result to the main looper. Each direct subfolder
 * of the scanner folder becomes a FileInfo with a size text and, when a context is given, its tag
 * text. The order is whatever listFiles returns.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import com.tools.camscanner.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import helper.TagStore;
import model.FileInfo;
import model.TaskResult;
import task.TaskOptions;

/** Loads the document folders of the scanner folder off the main thread, answers on it. */
public class FolderLoadTask {
    public interface Callback {
        void onResult(TaskResult<List<FileInfo>> result);
    }

    private final Callback callback;
    private final TaskOptions options;

    public FolderLoadTask(Callback callback, TaskOptions options) {
        this.callback = callback;
        this.options = options;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            TaskResult<List<FileInfo>> result = new TaskResult<>(load());
            main.post(() -> callback.onResult(result));
        }).start();
    }

    private List<FileInfo> load() {
        List<FileInfo> list = new ArrayList<>();
        File[] dirs = new File(BaseActivity.Companion.getScannerDir()).listFiles(File::isDirectory);
        // A missing or unreadable scanner folder gives an empty list rather than an error.
        if (dirs == null) {
            return list;
        }
        TagStore tags = options == null || options.getContext() == null ? null : new TagStore(options.getContext());
        for (File dir : dirs) {
            list.add(new FileInfo(dir, formatSize(dir), tags == null ? null : tags.getTagText(dir.getPath())));
        }
        return list;
    }

    private static String formatSize(File dir) {
        long bytes = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Sums only direct children, so a nested folder adds its own entry length, not its
                // contents.
                bytes += f.length();
            }
        }
        // Below 1 MiB the size rounds up to whole KB: 0 gives "0 KB" and 500 gives "1 KB";
        // 3,145,728 bytes gives "3.0 MB".
        return bytes < 1024 * 1024 ? (bytes + 1023) / 1024 + " KB" : String.format("%.1f MB", bytes / (1024f * 1024f));
    }
}
