/*
 * Most public methods forward straight to FileSelectionPresenter with this as the receiver, and
 * that presenter answers through the FileListView callbacks. Each callback is passed on to the
 * listener only until release nulls it. loadGrid and loadFolders first call start, which raises
 * the loading flag and shows progress; onFoldersLoaded hides progress only while that flag is set.
 * onFoldersLoaded also keeps the result's list, which selectAll and the sorts later change in
 * place.
 */
package presenter;

import android.app.Activity;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.filemanager.FileSelectionPresenter;
import helper.ScannerFlags;
import task.FileTransferTask;
import listener.FileListListener;
import model.FileInfo;
import model.TaskResult;
import task.TaskOptions;

/**
 * The scanner home's presenter: runs the folder operations of FileSelectionPresenter and hands
 * each of its answers on to the screen. loadFolders(false) switches grid/list and reloads,
 * loadFolders(true) reloads in the current mode.
 */
public class HomePresenter implements FileSelectionPresenter.FileListView {
    private FileListListener listener;
    private final FileSelectionPresenter selection;
    private final TaskOptions options;
    /**
     * True while a load is pending; the constructor's value lets the first result hide progress
     * even when start never ran.
     */
    private boolean loading;
    /**
     * The same list object handed to the listener, so sorting it reorders what is shown.
     */
    private List<FileInfo> lastItems;
    /**
     * Set by the first loadFolders call, so the saved grid or list mode is applied only once.
     */
    private boolean modeRestored;

    public HomePresenter(FileListListener listener, FileSelectionPresenter selection, boolean loading,
                         TaskOptions options) {
        this.listener = listener;
        this.selection = selection;
        this.loading = loading;
        this.options = options;
    }

    public void copyTo(String path) { selection.copyFiles(this, path); }
    public void moveTo(String path) { selection.cutFiles(this, path); }
    public void selectFile(File file, boolean selected) { selection.setSelected(this, file, selected); }
    public void toggleSelection(File file) { selection.toggleSelection(this, file); }
    public void clearSelection() { selection.clearSelection(this); }
    public void openFile(File file, int position) { selection.openFolder(this, file, position); }
    public void deleteFiles(Activity activity) { selection.deleteFiles(this, activity); }
    public void rename(Activity activity) { selection.promptRename(this, activity); }
    public void share() { selection.sendSelectedList(this); }
    public void addTag() { selection.sendFirstFile(this); }
    public void confirmDelete() { selection.sendSelectionCount(this); }

    public void loadGrid() {
        start();
        selection.loadGrid(this, options);
    }

    public void loadFolders(boolean keepMode) {
        // The first load switches to the list when the user left the home screen as a list.
        if (!modeRestored) {
            modeRestored = true;
            // Trace: a first loadFolders(true) with the saved mode not grid gives keepMode false,
            // so that load switches mode; with no context, keepMode passes through unchanged.
            keepMode = keepMode && (options == null || options.getContext() == null
                    || new ScannerFlags(options.getContext()).isGridMode());
        }
        start();
        selection.loadFolders(this, keepMode, options);
    }

    /** Selects every listed folder. */
    public void selectAll() {
        if (lastItems == null || listener == null) {
            return;
        }
        for (FileInfo item : lastItems) {
            // Both the item's own flag and FileSelectionPresenter's selection are set, keeping the
            // shown state and the operated-on set in step.
            item.setSelected(true);
            selection.setSelected(this, item.getFile(), true);
        }
        // This is the same empty-set call that sort uses to redraw the list.
        listener.clearSelection(new HashSet<>());
    }

    public void sortByName() {
        // Case-insensitive A to Z: "apple" comes before "Banana".
        sort((a, b) -> a.getFile().getName().compareToIgnoreCase(b.getFile().getName()));
    }

    public void sortByDate() {
        // Comparing b before a reverses the order, so the newest modification time comes first.
        sort((a, b) -> Long.compare(b.getFile().lastModified(), a.getFile().lastModified()));
    }

    /** Reorders the listed folders in place (the adapters show that same list) and redraws them. */
    private void sort(java.util.Comparator<FileInfo> order) {
        if (lastItems == null || listener == null) {
            return;
        }
        Collections.sort(lastItems, order);
        listener.clearSelection(new HashSet<>());
    }

    /** Copies the selected folders to the gallery folder; onTransferDone scans them in. */
    public void saveToGallery(Activity activity) {
        selection.copyToGallery(this);
    }

    /** Creates a new, empty document folder and reloads. */
    public void createFolder() {
        File dir = new File(com.tools.camscanner.base.BaseActivity.Companion.getScannerDir());
        String base = "New Folder";
        File folder = new File(dir, base);
        // Picks the first free name: "New Folder", then "New Folder 1", "New Folder 2" and so on.
        for (int i = 1; folder.exists(); i++) {
            folder = new File(dir, base + " " + i);
        }
        folder.mkdirs();
        // Keeps the current grid or list mode while reloading.
        loadFolders(true);
    }

    public void stopLoading() {
        loading = false;
        if (listener != null) {
            listener.hideProgress();
        }
    }

    /**
     * Every callback checks the listener, so answers that arrive after release are dropped.
     */
    public void release() { listener = null; }

    private void start() {
        loading = true;
        if (listener != null) {
            listener.showProgress();
        }
    }

    @Override public void onFilesChanged(HashSet<File> files) { if (listener != null) listener.updateSelection(files); }
    @Override public void finishActionMode(boolean keepSelection) { if (listener != null) listener.finishActionMode(keepSelection); }
    @Override public void clearSelection(HashSet<File> files) { if (listener != null) listener.clearSelection(files); }
    @Override public void showSelection(HashSet<File> files) { if (listener != null) listener.onSelectionSnapshot(files); }
    @Override public void openDirectory(String path, int position) { if (listener != null) listener.onFolderOpened(path, position); }
    @Override
    public void onTransferDone(int mode, boolean success, boolean grid) {
        // Pages saved to the gallery are handed to the media scanner.
        if (mode == 3 && options != null && options.getContext() != null) {
            scanInto(new File(FileTransferTask.GALLERY_PATH));
        }
        if (listener != null) {
            listener.onFileOperationResult(mode, success, grid);
        }
    }

    private void scanInto(File file) {
        // Recurses into folders and passes only plain files to scanMediaFile; a folder that lists
        // null is skipped.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    scanInto(child);
                }
            }
        } else {
            selection.scanMediaFile(options.getContext(), file);
        }
    }

    @Override public void onSelectionCount(int count) { if (listener != null) listener.confirmDelete(count); }
    @Override public void onRenameResult(boolean success) { if (listener != null) listener.onFolderRenamed(success); }
    @Override public void onListReady(List<File> list, HashSet<File> files) { if (listener != null) listener.shareFiles(list, files); }
    @Override public void onSingleFile(File file) { if (listener != null) listener.onAddTagRequested(file); }
    @Override public void onFilesDeleted(int size) { if (listener != null) listener.onFoldersDeleted(size); }

    @Override
    public void onFoldersLoaded(TaskResult<List<FileInfo>> result, boolean grid) {
        lastItems = result.getValue();
        // Progress is hidden only for a load that start or the constructor flagged.
        if (listener != null && loading) {
            listener.hideProgress();
        }
        loading = false;
        if (listener != null) {
            listener.onFilesLoaded(result, grid);
        }
    }
}
