/*
 * Drives the scanner home screen, MainActivityV3, over three folders in the scanner directory.
 * Beta is newest with two pages, Alpha is 10 s older with one, and Gamma is 20 s older with three.
 * Setup waits for three list cells and then lets 400 ms more pass. The helpers lay out a
 * RecyclerView to read cell texts, find a cell by name, read its thumbnail and drive the folder
 * picker dialog. Tests cover order, search, sort and the grid/list switch, delete after
 * confirmation, new folder, rename and moves with a name clash, and select all. They also cover
 * tags, opening a folder and dropping it once empty, the edit-page entry, and saving to the
 * gallery.
 */
package com.tools.camscanner;

import static com.tools.camscanner.ScannerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.camscanner.activity.AddTagActivity;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import task.FileTransferTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class ScannerHomeTest {
    private MainActivityV3 activity;
    /**
     * The controller is kept so tests can run pause, stop, restart and resume on the same
     * activity.
     */
    private ActivityController<MainActivityV3> controller;

    @Before
    public void setUp() throws Exception {
        resetEventBus();
        deleteTree(scannerDir());
        long now = System.currentTimeMillis();
        folder("Alpha", 1, now - 10_000);
        folder("Beta", 2, now);
        folder("Gamma", 3, now - 20_000);
        controller = Robolectric.buildActivity(MainActivityV3.class).setup();
        activity = controller.get();
        waitFor(() -> cells(R.id.itemList, R.id.nameView).size() == 3);
        // Lets the later loads of the first start finish, so they cannot reorder cells in the
        // middle of a test.
        idleFor(400); // the follow-up loads of the first start
    }

    /** The texts of one view id in each cell of a list, top to bottom. */
    private List<String> cells(int listId, int textId) {
        // An exact 1080x4000 layout binds the cells; textId is then read from each bound child in
        // layout order.
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void homeListsFoldersNewestFirstWithCountsSearchesSortsAndTogglesGridAndList() throws Exception {
        // Newest first: Beta (now), Alpha (-10 s), Gamma (-20 s). The page counts follow the same
        // order.
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), cells(R.id.itemList, R.id.nameView));
        assertEquals(Arrays.asList("2", "1", "3"), cells(R.id.itemList, R.id.totalImage));
        // The header's first text ends with the folder count, 3.
        assertTrue(texts(activity.findViewById(R.id.headerText)).get(0).endsWith("3"));

        Toolbar toolbar = activity.findViewById(R.id.scHomeToolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.scMenuSearch).getActionView();
        // "amm" matches only Gamma; an empty query brings all three back.
        search.setQuery("amm", false);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).equals(Arrays.asList("Gamma")));
        search.setQuery("", false);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).size() == 3);

        // Sorting by name gives Alpha, Beta, Gamma.
        shadowOf(activity).clickMenuItem(R.id.scMenuSortName);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).equals(Arrays.asList("Alpha", "Beta", "Gamma")));

        // The switch hides mainRefresh and shows secondaryRefresh, whose secondaryList again
        // orders the folders Beta, Alpha, Gamma.
        shadowOf(activity).clickMenuItem(R.id.scMenuGrid);
        waitFor(() -> activity.findViewById(R.id.secondaryRefresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.mainRefresh).getVisibility());
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), cells(R.id.secondaryList, R.id.folderName));

        // Coming back to the screen reloads it, still as a list.
        folder("Delta", 1, System.currentTimeMillis());
        // Delta, made while the screen was stopped, shows after the restart, still in
        // secondaryList.
        controller.pause().stop().restart().resume();
        waitFor(() -> cells(R.id.secondaryList, R.id.folderName).size() == 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.secondaryRefresh).getVisibility());

        // A new start of the home screen shows the list too.
        activity = Robolectric.buildActivity(MainActivityV3.class).setup().get();
        // A freshly built activity also shows secondaryList, so the choice outlives the activity.
        waitFor(() -> cells(R.id.secondaryList, R.id.folderName).size() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.mainRefresh).getVisibility());
    }

    private View cell(String name) {
        RecyclerView list = activity.findViewById(R.id.itemList);
        // Called only for its layout pass.
        cells(R.id.itemList, R.id.nameView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (((TextView) child.findViewById(R.id.nameView)).getText().toString().equals(name)) {
                return child;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    private android.graphics.drawable.Drawable thumbnail(String name) {
        // A BitmapDrawable in image1 means a page image was loaded for that cell.
        return ((android.widget.ImageView) cell(name).findViewById(R.id.image1)).getDrawable();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // 50 ms of looper time lets the dialog or bar opened by the click appear.
        idleFor(50);
    }

    private static android.app.AlertDialog latestDialog() {
        return (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks a folder in the folder picker: the scanner documents, then the named folder. */
    private static void pick(String folder) {
        // Item 0 enters the scanner documents; the adapter's items are then matched against the
        // folder name.
        android.app.AlertDialog dialog = latestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        list.performItemClick(null, 0, 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(folder)) {
                // Picks and confirms, then returns, so the error below fires only when no item
                // matches.
                list.performItemClick(null, i, i);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return;
            }
        }
        throw new AssertionError("no folder " + folder);
    }

    @Test
    public void selectingTwoAndDeletingAfterConfirmationLeavesOne() {
        // The long click starts selection with Beta, and the click adds Alpha.
        cell("Beta").performLongClick();
        cell("Alpha").performClick();
        idleFor(50);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scSelectionBar).getVisibility());
        click(R.id.scActionDelete);
        // Beta survives until the dialog is confirmed.
        assertTrue(new File(scannerDir(), "Beta").exists());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only Gamma is left; the toast reports 2 folders and the selection bar hides.
        waitFor(() -> cells(R.id.itemList, R.id.nameView).equals(Arrays.asList("Gamma")));
        assertEquals("2 folders deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.scSelectionBar).getVisibility());
    }

    @Test
    public void newFolderRenameAndMoveWithClash() {
        shadowOf(activity).clickMenuItem(R.id.scMenuNewFolder);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).contains("New Folder"));
        // Redrawn in name order, the empty folder's row (which showed another folder) shows no thumbnail.
        waitFor(() -> Arrays.asList("Alpha", "Beta", "Gamma").stream().allMatch(n -> thumbnail(n) instanceof BitmapDrawable));
        // By name, New Folder comes last because N sorts after G.
        shadowOf(activity).clickMenuItem(R.id.scMenuSortName);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).equals(Arrays.asList("Alpha", "Beta", "Gamma", "New Folder"))
                && Arrays.asList("Alpha", "Beta", "Gamma").stream().allMatch(n -> thumbnail(n) instanceof BitmapDrawable));
        // The empty folder gets no bitmap thumbnail.
        assertFalse(thumbnail("New Folder") instanceof BitmapDrawable);

        cell("New Folder").performLongClick();
        click(R.id.scActionRename);
        // android.R.id.edit is the rename dialog's text field.
        android.app.AlertDialog rename = latestDialog();
        ((EditText) rename.findViewById(android.R.id.edit)).setText("Receipts");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cells(R.id.itemList, R.id.nameView).contains("Receipts"));
        assertEquals("Folder renamed successfully", ShadowToast.getTextOfLatestToast());

        cell("Beta").performLongClick();
        // Moving Beta into Receipts moves its two pages. Receipts ends with 2, and Beta stays as
        // an empty folder.
        click(R.id.scActionMove);
        pick("Receipts");
        waitFor(() -> "Moved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, new File(scannerDir(), "Receipts").list().length);
        assertEquals(0, new File(scannerDir(), "Beta").list().length);

        // The next selection starts only after the bar from the move has closed.
        waitFor(() -> activity.findViewById(R.id.scSelectionBar).getVisibility() == View.GONE);
        cell("Alpha").performLongClick();
        click(R.id.scActionMove);
        // Alpha's page clashes with a name already in Receipts, so the move is refused with "File
        // already exists" and Alpha keeps its page.
        pick("Receipts");
        waitFor(() -> "File already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, new File(scannerDir(), "Alpha").list().length);
    }

    @Test
    public void selectAllKeepsTheSelectionOpen() {
        cell("Alpha").performLongClick();
        // Select all marks every cell (each parent view visible) and keeps the bar shown.
        click(R.id.scActionSelectAll);
        idleFor(100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scSelectionBar).getVisibility());
        for (String name : Arrays.asList("Alpha", "Beta", "Gamma")) {
            assertEquals(View.VISIBLE, cell(name).findViewById(R.id.parent).getVisibility());
        }
    }

    @Test
    public void aTagAddedInAddTagActivityShowsOnTheCell() {
        cell("Gamma").performLongClick();
        click(R.id.scActionTag);
        // The tag action starts AddTagActivity; the test builds it from that intent and adds
        // "urgent".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTagActivity.class.getName(), intent.getComponent().getClassName());
        AddTagActivity tags = Robolectric.buildActivity(AddTagActivity.class, intent).setup().get();
        ((EditText) tags.findViewById(R.id.tagEditorInput)).setText("urgent");
        tags.findViewById(R.id.tagEditorAddButton).performClick();
        assertTrue(texts(tags.findViewById(R.id.tagContainer)).contains("urgent"));
        tags.finish();

        // Finishing the tag screen and restarting home makes the reload show the tag in Gamma's
        // cell.
        controller.pause().stop().restart().resume();
        waitFor(() -> cell("Gamma").findViewById(R.id.tagParent).getVisibility() == View.VISIBLE);
        assertEquals("urgent", ((TextView) cell("Gamma").findViewById(R.id.tagView)).getText().toString());
    }

    @Test
    public void aTappedFolderOpensItsPagesAndOnceEmptiedTheHomeListDropsIt() {
        cell("Alpha").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileViewActivity.class.getName(), open.getComponent().getClassName());
        // The page screen gets the folder path under _seclected_dir.
        assertEquals(new File(scannerDir(), "Alpha").getPath(), open.getStringExtra("_seclected_dir"));

        FileViewActivity pages = Robolectric.buildActivity(FileViewActivity.class, open).setup().get();
        RecyclerView list = pages.findViewById(R.id.recyclerView);
        // Alpha has one page; deleting it through the page screen's bar empties the folder.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performLongClick();
        idleFor(50);
        pages.findViewById(R.id.file_share).performClick(); // the bar's "Delete"
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(pages::isFinishing);

        // The two activities are built separately, so the page screen's result code is handed to
        // home by hand; home then reloads without Alpha.
        shadowOf(activity).receiveResult(open, shadowOf(pages).getResultCode(), null);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).equals(Arrays.asList("Beta", "Gamma")));
    }

    @Test
    public void comingFromTheEditPageOpensTheSavedFolder() {
        // A new home started with _intent_from_edit_page and _open_last_save_file opens
        // FileViewActivity on that folder without any tap.
        Intent intent = new Intent(activity, MainActivityV3.class).putExtra("_intent_from_edit_page", true)
                .putExtra("_open_last_save_file", new File(scannerDir(), "Gamma").getPath());
        MainActivityV3 home = Robolectric.buildActivity(MainActivityV3.class, intent).setup().get();
        idleFor(100);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FileViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(scannerDir(), "Gamma").getPath(), open.getStringExtra("_seclected_dir"));
    }

    @Test
    public void saveToGalleryCopiesTheFolderToPictures() {
        cell("Beta").performLongClick();
        // The gallery save copies Beta's two pages into a Beta folder under
        // FileTransferTask.GALLERY_PATH and leaves the source with both.
        click(R.id.scActionGallery);
        waitFor(() -> "Saved to Gallery successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, new File(FileTransferTask.GALLERY_PATH, "Beta").list().length);
        assertEquals(2, new File(scannerDir(), "Beta").list().length);
    }
}
