/*
 * refresh shows progress and asks FileRepository to load, and onLoaded keeps the list, prunes the
 * selection to files still present and copies it onto each item's flag. Move, copy and new folder
 * hand the selection to the FileClipboard singleton and run a FileTransferTask. Delete and rename
 * act directly and report through the view. After release nulls the view, loads and transfers stop
 * reporting, but the selection methods expect a live view.
 */
package presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.utils.AppUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import adapter.FileItem;
import app.ids.LayoutIds;
import app.ids.StringIds;
import helper.FileClipboard;
import contract.FileListView;
import task.FileTransferTask;
import model.TaskResult;
import repository.FileRepository;

/** The pages of one folder: loading, selection and the file operations on the selection. */
public class FilePresenter {
    private FileListView view;
    private final FileRepository repository;
    private final File dir;
    /**
     * The files the user chose; markSelection mirrors them onto the loaded items, and transfer
     * hands this same set to the clipboard.
     */
    private final HashSet<File> selected = new HashSet<>();
    private List<FileItem> items;

    public FilePresenter(FileListView view, FileRepository repository, File dir) {
        this.view = view;
        this.repository = repository;
        this.dir = dir;
    }

    public void refresh(File folder) {
        if (view == null) {
            return;
        }
        view.showProgress();
        repository.load(folder, this::onLoaded);
    }

    private void onLoaded(TaskResult<List<FileItem>> result) {
        if (view == null) {
            return;
        }
        items = result.getValue();
        // Drops selected files that vanished: selected {a, b}, a reload listing a and c leaves the
        // selection {a}.
        selected.retainAll(files());
        markSelection();
        view.hideProgress();
        view.onFilesLoaded(result);
    }

    public void startSelection(File file, boolean select) {
        if (select) {
            selected.add(file);
        } else {
            selected.remove(file);
        }
        markSelection();
        view.onSelectionUpdated(selected);
    }

    public void toggleSelection(File file) {
        // remove returns false when the file was not selected, and then it is added instead.
        if (!selected.remove(file)) {
            selected.add(file);
        }
        markSelection();
        // An emptied selection ends action mode rather than reporting an empty set.
        if (selected.isEmpty()) {
            view.finishActionMode(false);
        } else {
            view.onSelectionUpdated(selected);
        }
    }

    public void clearSelection() {
        selected.clear();
        markSelection();
        view.onSelectionCleared(selected);
    }

    public void openFile(File file, int position) {
        view.openSelectedFile(file.getPath(), position);
    }

    /** Asks for the number of selected pages to be confirmed before deleteSelected runs. */
    public void confirmDelete() {
        view.showDeleteConfirm(selected.size());
    }

    public void deleteSelected() {
        int count = 0;
        for (File file : selected) {
            // Only files that AppUtil reports deleted are counted: three selected with one failing
            // reports 2.
            if (AppUtil.deleteFile(file)) {
                count++;
            }
        }
        selected.clear();
        markSelection();
        // A folder whose last pages were deleted goes too; the screen then closes as empty.
        String[] left = dir.list();
        // dir.list() is null when the folder is missing, so removed stays false; delete runs only
        // when nothing is left.
        boolean removed = left != null && left.length == 0 && dir.delete();
        view.onDeleteFinished(count);
        if (removed && view != null) {
            view.onFilesLoaded(new TaskResult<>(new java.util.ArrayList<>()));
        }
    }

    /**
     * The mode numbers are FileTransferTask's: 1 moves, 2 copies.
     */
    public void moveSelectedTo(String path) { transfer(FileClipboard.ClipMode.Cut, 1, path); }

    public void copySelectedTo(String path) { transfer(FileClipboard.ClipMode.Copy, 2, path); }

    /** Copies the selected pages into a new document folder beside this one. */
    public void createFolder() {
        if (selected.isEmpty()) {
            return;
        }
        // Tries "New Folder", then "New Folder 1", "New Folder 2" and so on, beside this folder;
        // FileTransferTask creates the one chosen.
        File folder = new File(dir.getParentFile(), "New Folder");
        for (int i = 1; folder.exists(); i++) {
            folder = new File(dir.getParentFile(), "New Folder " + i);
        }
        transfer(FileClipboard.ClipMode.Copy, 2, folder.getPath());
    }

    /** Renames the selected page (one of them when several are selected), keeping its extension. */
    public void renameSelected() {
        // The view must be an Activity, since it supplies the inflater and the dialog's context.
        if (selected.isEmpty() || !(view instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) view;
        File file = selected.iterator().next();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name whole: "scan.jpg" edits "scan" and keeps ".jpg",
        // ".nomedia" keeps no extension, "a.b.jpg" keeps ".jpg".
        String ext = dot > 0 ? name.substring(dot) : "";
        View content = activity.getLayoutInflater().inflate(LayoutIds.inputDialog, null, false);
        EditText edit = content.findViewById(android.R.id.edit);
        edit.setText(dot > 0 ? name.substring(0, dot) : name);
        new AlertDialog.Builder(activity)
                .setTitle(StringIds.renameButton)
                .setView(content)
                .setPositiveButton(StringIds.renameButton, (d, w) -> {
                    String newName = edit.getText().toString().trim();
                    // An empty trimmed name or a failed rename just closes the dialog, leaving the
                    // selection and the list as they were.
                    if (!newName.isEmpty() && AppUtil.renameFile(activity, file, new File(file.getParentFile(), newName + ext))) {
                        view.finishActionMode(false);
                        refresh(dir);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void release() { view = null; }

    private void transfer(FileClipboard.ClipMode clip, int mode, String path) {
        // The task reads the clipboard on its own thread, so the files must be set here before
        // start.
        FileClipboard.getInstance(MainApplication.getAppContext()).setFiles(selected, clip);
        new FileTransferTask((code, success) -> {
            if (view != null) {
                view.onActionCompleted(code, success);
                view.finishActionMode(false);
            }
        }, mode, path).start();
    }

    private HashSet<File> files() {
        HashSet<File> set = new HashSet<>();
        if (items != null) {
            for (FileItem item : items) {
                set.add(item.getFile());
            }
        }
        return set;
    }

    /**
     * Items whose file is selected get true and all others false, so deselections are cleared too.
     */
    private void markSelection() {
        if (items != null) {
            for (FileItem item : items) {
                item.setSelected(selected.contains(item.getFile()));
            }
        }
    }
}
