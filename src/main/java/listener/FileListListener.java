/*
 * Callbacks a presenter uses to drive the home screen: loaded folder lists with the grid flag,
 * selection changes carried as file sets, progress, share and tag requests, results of delete,
 * rename and other file operations, and a delete confirmation by count.
 */
package listener;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import model.FileInfo;
import model.TaskResult;

/** What the home presenter tells its screen. */
public interface FileListListener {
    void onFolderOpened(String folderPath, int pos);
    void onFilesLoaded(TaskResult<List<FileInfo>> result, boolean showAsGrid);
    void clearSelection(HashSet<File> selectedFiles);
    void finishActionMode(boolean keepSelection);
    void updateSelection(HashSet<File> selectedFiles);
    void showProgress();
    void hideProgress();
    void shareFiles(List<File> request, HashSet<File> selectedFiles);
    void onAddTagRequested(File file);
    void onFileOperationResult(int mode, boolean success, boolean showAsGrid);
    void onFoldersDeleted(int size);
    void onFolderRenamed(boolean success);
    void confirmDelete(int count);
    void onSelectionSnapshot(HashSet<File> selectedFiles);
}
