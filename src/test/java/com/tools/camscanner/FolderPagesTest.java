/*
 * Drives the folder page screen (FileViewActivity) under Robolectric against real files in the
 * scanner directory. Each test starts from a wiped directory that holds a three-page Docs folder
 * and an empty Other folder. It opens the screen on Docs and waits until three rows are bound. The
 * names and cell helpers force a layout pass so the RecyclerView children exist before they are
 * read or clicked. One test checks the row order, the count text and the intent a tap sends to the
 * page viewer. The other moves two pages out with the selection bar, then deletes the last page
 * and expects the emptied folder to close the screen.
 */
package com.tools.camscanner;

import static com.tools.camscanner.ScannerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.camscanner.landing.ui.LandingActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class FolderPagesTest {
    private File docs;
    private File other;
    private FileViewActivity activity;

    @Before
    public void setUp() throws Exception {
        // Shared state is reset and the scanner directory emptied before the folders are made, so
        // each test sees only Docs and Other.
        resetEventBus();
        deleteTree(scannerDir());
        docs = folder("Docs", 3, System.currentTimeMillis());
        // Other is 5 s older than Docs and starts empty, so the move test can count exactly the
        // pages that arrive in it.
        other = folder("Other", 0, System.currentTimeMillis() - 5000);
        Intent intent = new Intent().putExtra("_seclected_dir", docs.getPath());
        activity = Robolectric.buildActivity(FileViewActivity.class, intent).setup().get();
        // Loading is still running when setup() returns, so the rows are polled for instead of
        // asserted at once.
        waitFor(() -> names().size() == 3);
    }

    private List<String> names() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An exact 1080x4000 measure and layout makes the RecyclerView bind its rows; without it
        // getChildCount() would stay at 0 and nothing would be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Only bound children are read, in layout order, so the result is the on-screen
        // top-to-bottom order.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.fileName)).getText().toString());
        }
        return out;
    }

    private View cell(String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Called only for its layout pass, so the children searched below are bound.
        names();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (((TextView) child.findViewById(R.id.fileName)).getText().toString().equals(name)) {
                return child;
            }
        }
        // A missing row fails the test here instead of handing null to performClick.
        throw new AssertionError("no page " + name);
    }

    @Test
    public void pagesShowNewestFirstWithTheirCountAndATapOpensTheViewer() {
        assertEquals(Arrays.asList("page2.jpg", "page1.jpg", "page0.jpg"), names());
        // On this screen the emptyText view carries the page count rather than an empty message.
        assertEquals("items 3", ((TextView) activity.findViewById(R.id.emptyText)).getText().toString());
        assertEquals("Docs", activity.getSupportActionBar().getTitle());
        assertTrue(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_flash).isVisible());

        shadowOf(activity).clickMenuItem(R.id.menu_flash); // the toolbar popup opens under the toolbar

        cell("page1.jpg").performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked once.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), open.getComponent().getClassName());
        // The viewer receives the page file itself under the same key that carried the folder
        // path, plus the folder's name and _from_where false.
        assertEquals(new File(docs, "page1.jpg").getPath(), open.getStringExtra("_seclected_dir"));
        assertEquals("Docs", open.getStringExtra("_selected_folder_name"));
        assertFalse(open.getBooleanExtra("_from_where", true));
    }

    @Test
    public void theBarMovesTwoPagesAndDeletesTheLastThenTheEmptyFolderCloses() {
        // The long click starts selection with page2; the plain click that follows adds page1
        // instead of opening the viewer.
        cell("page2.jpg").performLongClick();
        cell("page1.jpg").performClick();
        // 50 ms of looper time lets the selection bar appear before its texts are read.
        idleFor(50);
        assertTrue(texts(activity.findViewById(R.id.contentPanel)).contains("Move to"));
        activity.findViewById(R.id.menu_delete).performClick(); // the bar's "Move to"
        // The picker is the newest AlertDialog. Its list first offers the scanner documents, which
        // is clicked to enter it; then it lists the folders.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView list = findList(picker.getWindow().getDecorView());
        list.performItemClick(null, 0, 0); // the scanner documents
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0); // "Other", last by name
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The move finishes asynchronously, so the rows are polled until only page0 is left.
        waitFor(() -> names().equals(Arrays.asList("page0.jpg")));
        assertEquals("Files Moved sccessfully", ShadowToast.getTextOfLatestToast());
        // Other now holds the two moved pages.
        assertEquals(2, other.list().length);

        cell("page0.jpg").performLongClick();
        idleFor(50);
        activity.findViewById(R.id.file_share).performClick(); // the bar's "Delete"
        // Nothing is deleted before the dialog is confirmed.
        assertTrue(new File(docs, "page0.jpg").exists());
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the folder's last page removes the folder and finishes the screen with
        // RESULT_OK. Other keeps its two pages.
        waitFor(() -> activity.isFinishing());
        assertFalse(docs.exists());
        assertEquals(2, other.list().length);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
