package contract;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import adapter.FileItem;
import model.TaskResult;

/** What the folder-pages presenter tells its screen. */
public interface FileListView {
    void onSelectionCleared(HashSet<File> selectedFiles);
    void finishActionMode(boolean keepSelection);
    void onSelectionUpdated(HashSet<File> selectedFiles);
    /** action: 1 move, 2 copy, 3 gallery. */
    void onActionCompleted(int action, boolean success);
    void onDeleteFinished(int count);
    void showDeleteConfirm(int count);
    void shareFiles(HashSet<File> files);
    void showProgress();
    void hideProgress();
    void openSelectedFile(String path, int position);
    void onFilesLoaded(TaskResult<List<FileItem>> result);
}
