/*
 * Exercises HomePresenter directly, with no activity, by giving it a Screen stub that records the
 * callbacks the tests read. Setup makes two folders: Alpha, older with two pages, and Beta, newer
 * with one. It then builds a presenter over the stub, a FileSelectionPresenter and TaskOptions.
 * Loads and copies report back asynchronously, so a test clears a Screen field and polls until a
 * callback sets it again. The tests cover the grid or list choice and its stored flag, selection
 * toggling and when it ends action mode, and a copy that leaves its source in place.
 */
package com.tools.camscanner;

import static com.tools.camscanner.ScannerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.filemanager.FileSelectionPresenter;
import helper.ScannerFlags;
import listener.FileListListener;
import model.FileInfo;
import model.TaskResult;
import presenter.HomePresenter;
import task.TaskOptions;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final Screen screen = new Screen();
    private HomePresenter presenter;
    private File alpha;
    private File beta;

    /** Records what the presenter tells the home screen. */
    private static class Screen implements FileListListener {
        /**
         * Each field stays null (or empty) until its callback runs. The waits and the null check
         * on finishedKeeping rely on that; callbacks the tests never read keep no state.
         */
        List<String> shown;
        Boolean grid;
        HashSet<File> selection = new HashSet<>();
        Boolean finishedKeeping;
        int[] operation;

        /**
         * Only file names are kept, in the order the presenter delivered them, along with the grid
         * flag it chose.
         */
        @Override public void onFilesLoaded(TaskResult<List<FileInfo>> result, boolean showAsGrid) {
            shown = new ArrayList<>();
            for (FileInfo info : result.getValue()) {
                shown.add(info.getFile().getName());
            }
            grid = showAsGrid;
        }
        /**
         * Copies the set, so later changes to the presenter's own set cannot alter what the test
         * saw.
         */
        @Override public void updateSelection(HashSet<File> files) { selection = new HashSet<>(files); }
        @Override public void finishActionMode(boolean keep) { finishedKeeping = keep; }
        /**
         * Empties the very set the presenter passes in; this is the one stub method that acts back
         * on presenter state.
         */
        @Override public void clearSelection(HashSet<File> files) { files.clear(); }
        @Override public void onFileOperationResult(int mode, boolean success, boolean fromBar) {
            // Packed as {mode, 1 or 0}; the copy test expects {2, 1}.
            operation = new int[] {mode, success ? 1 : 0};
        }
        @Override public void onFoldersDeleted(int size) { }
        @Override public void onFolderOpened(String path, int pos) { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void shareFiles(List<File> request, HashSet<File> files) { }
        @Override public void onAddTagRequested(File file) { }
        @Override public void onFolderRenamed(boolean success) { }
        @Override public void confirmDelete(int count) { }
        @Override public void onSelectionSnapshot(HashSet<File> files) { }
    }

    @Before
    public void setUp() throws Exception {
        resetEventBus();
        deleteTree(scannerDir());
        alpha = folder("Alpha", 2, System.currentTimeMillis() - 5000);
        beta = folder("Beta", 1, System.currentTimeMillis());
        presenter = new HomePresenter(screen, new FileSelectionPresenter(), false, new TaskOptions(context));
    }

    private void load(boolean keepMode) {
        // Resetting to null first makes the wait below see this load's callback, not an earlier
        // one.
        screen.shown = null;
        presenter.loadFolders(keepMode);
        waitFor(() -> screen.shown != null);
    }

    @Test
    public void loadingKeepsOrSwitchesGridAndList() {
        // Traced sequence: true keeps the starting grid; false switches to list and stores it; a
        // later true keeps the list; loadGrid brings the grid back. keepMode=true therefore keeps
        // whatever mode is current.
        load(true);
        assertTrue(screen.grid);
        assertEquals(2, screen.shown.size());
        load(false);
        assertFalse(screen.grid);
        // Read through a fresh ScannerFlags, so the list choice was stored and not only held by
        // the presenter.
        assertFalse(new ScannerFlags(context).isGridMode());
        load(true);
        assertFalse(screen.grid);
        screen.shown = null;
        presenter.loadGrid();
        waitFor(() -> screen.shown != null);
        assertTrue(screen.grid);
    }

    @Test
    public void selectionTogglesAndAnEmptiedSelectionEndsTheMode() {
        // selectFile adds alpha and toggling adds beta (2). Toggling alpha removes it (1) without
        // ending the mode. Toggling beta empties the set, and only then is finishActionMode(false)
        // called.
        presenter.selectFile(alpha, true);
        presenter.toggleSelection(beta);
        assertEquals(2, screen.selection.size());
        presenter.toggleSelection(alpha);
        assertEquals(1, screen.selection.size());
        assertEquals(null, screen.finishedKeeping);
        presenter.toggleSelection(beta);
        assertTrue(screen.selection.isEmpty());
        assertFalse(screen.finishedKeeping);

        presenter.selectFile(alpha, true);
        // The clear goes through Screen.clearSelection, so the next selectFile starts from an
        // empty set and only beta remains.
        presenter.clearSelection();
        presenter.selectFile(beta, true);
        assertEquals(1, screen.selection.size());
        assertTrue(screen.selection.contains(beta));
    }

    @Test
    public void copyKeepsTheSource() {
        File target = new File(scannerDir(), "Target");
        target.mkdirs();
        presenter.selectFile(alpha, true);
        // Copies the selected Alpha into Target; mode 2 with success 1 is expected, and both
        // folders then hold the two pages.
        presenter.copyTo(target.getPath());
        waitFor(() -> screen.operation != null);
        assertEquals(2, screen.operation[0]);
        assertEquals(1, screen.operation[1]);
        assertEquals(2, target.list().length);
        assertEquals(2, alpha.list().length);
    }
}
