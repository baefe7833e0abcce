/*
 * Drives the single-page viewer, LandingActivity, on page0.jpg of a three-page Docs folder in the
 * scanner directory. Native graphics mode is on, so saved pages decode to real sizes. Setup passes
 * the same extras that a tap on the folder page screen sends, then waits for formImage to get a
 * drawable, because the page loads after the activity starts. The tests rotate and save a page and
 * follow the save into ProcessingActivity. They check that a save that cannot write leaves
 * everything as it was. They also cover share, back with unsaved changes, and a confirmed delete.
 */
package com.tools.camscanner;

import static com.tools.camscanner.ScannerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.tools.camscanner.activity.ProcessingActivity;
import com.tools.camscanner.landing.ui.LandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.R;

/**
 * Native graphics mode makes BitmapFactory decode real dimensions, which the width/height check
 * after saving needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageViewerTest {
    private File docs;
    private File page;
    private LandingActivity activity;

    @Before
    public void setUp() throws Exception {
        resetEventBus();
        deleteTree(scannerDir());
        docs = folder("Docs", 3, System.currentTimeMillis());
        page = new File(docs, "page0.jpg");
        // The viewer gets the page file path, the folder name and _from_where false.
        Intent intent = new Intent().putExtra("_seclected_dir", page.getPath())
                .putExtra("_selected_folder_name", "Docs").putExtra("_from_where", false);
        activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.formImage);
        // The page image arrives after setup() returns, so the test waits for it before clicking.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void rotatingAndSavingWritesThePageTurnedBy90Degrees() throws Exception {
        // Save stays hidden until the page has been changed.
        assertFalse(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSave).isVisible());
        // One click on eighthRow turns the page by 90 degrees; after it Save shows in the toolbar.
        activity.findViewById(R.id.eighthRow).performClick();
        idleFor(50);
        assertTrue(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSave).isVisible());

        // The save writes a new file and removes page0, so the folder still has three files, one
        // of them not named page*.
        shadowOf(activity).clickMenuItem(R.id.menuSave);
        assertFalse(page.exists());
        // The filter picks out the newly written file by its name not starting with "page"; there
        // must be exactly one.
        File[] saved = docs.listFiles((d, name) -> !name.startsWith("page"));
        assertEquals(1, saved.length);
        assertEquals(3, docs.list().length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded, which gives outWidth and outHeight without pixel data.
        bounds.inJustDecodeBounds = true;
        byte[] bytes = java.nio.file.Files.readAllBytes(saved[0].toPath());
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        // The 40x20 page (shown scaled to the view) is saved standing: twice as high as wide.
        assertEquals(2 * bounds.outWidth, bounds.outHeight);

        // Saving also starts ProcessingActivity with a _loading_time of 750 ms.
        Intent processing = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProcessingActivity.class.getName(), processing.getComponent().getClassName());
        assertEquals(750L, processing.getLongExtra("_loading_time", 0));
        ProcessingActivity busy = Robolectric.buildActivity(ProcessingActivity.class, processing).setup().get();
        assertTrue(texts(busy.getWindow().getDecorView()).contains("Processing…"));
        assertFalse(busy.isFinishing());
        // The processing screen stays open until exactly 750 ms of looper time have passed, then
        // finishes itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(750));
        assertTrue(busy.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteTheRotatedPageKeepsTheOriginal() {
        // The viewer names a folder that is not in the documents folder, so the new JPEG cannot be written.
        Intent intent = new Intent().putExtra("_seclected_dir", page.getPath())
                .putExtra("_selected_folder_name", "Gone").putExtra("_from_where", false);
        // Same page, but a folder name other than the real Docs.
        LandingActivity viewer = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.formImage);
        waitFor(() -> image.getDrawable() != null);
        viewer.findViewById(R.id.eighthRow).performClick();
        idleFor(50);
        shadowOf(viewer).clickMenuItem(R.id.menuSave);
        // A failed write deletes nothing, leaves three files, toasts "Save failed" and keeps Save
        // visible.
        assertTrue(page.exists());
        assertEquals(3, docs.list().length);
        assertEquals("Save failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(((androidx.appcompat.widget.Toolbar) viewer.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSave).isVisible());
    }

    @Test
    public void deleteAsksFirstBackAsksWithUnsavedChangesAndShareSendsAContentUri() {
        // ninthRow shares through a chooser that wraps an ACTION_SEND; its stream is a content
        // URI, not a file URI.
        activity.findViewById(R.id.ninthRow).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Rotating first leaves an unsaved change, so firstRow opens a dialog instead of finishing
        // the viewer.
        activity.findViewById(R.id.eighthRow).performClick();
        activity.findViewById(R.id.firstRow).performClick();
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // The dialog is dismissed so the viewer stays open for the delete check.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        activity.findViewById(R.id.secondRow).performClick();
        // secondRow deletes only after confirmation: the page is still there until the positive
        // button.
        assertTrue(page.exists());
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(50);
        assertFalse(page.exists());
        assertEquals(2, docs.list().length);
        // After the delete two pages remain and the viewer finishes.
        assertTrue(activity.isFinishing());
    }
}
