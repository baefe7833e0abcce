/*
 * Exercises uploads of a test folder of scanned pages through two paths. One is the REST path into
 * a loopback Drive server. The other is the old Drive API path into a local Drive kept under the
 * app's files directory. Each test gets fresh pinned folders, a running server that the app points
 * at, and a "Trip" folder whose page paths fill paths. upload() starts the REST sign-in activity
 * with those pages. The REST test checks a first upload and then a second attempt that finds
 * everything already synchronized. Another test checks that an empty folder closes both upload
 * screens. The old-API test uploads, then follows the backup search through the picker to a
 * download prompt.
 */
package com.tools.camscanner.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.drive.LocalDrivePickerActivity;
import com.sample.driveapimigration.GoogleSignInActivity;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;
import com.tools.camscanner.share.ShareDetailsTest;
import com.tools.camscanner.share.TestDirs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import drive.server.LocalDriveServer;
import helper.ScannerFlags;

/** Uploads to Drive: over REST (into the loopback replacement) and through the old Drive API. */
@RunWith(RobolectricTestRunner.class)
public class DriveUploadTest {
    /**
     * Started fresh in setUp for every test and stopped in tearDown.
     */
    private LocalDriveServer server;
    /**
     * Filled by makeFolder with the page paths. The tests read indices 0 to 2, so the folder holds
     * three pages.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestDirs.pin(ApplicationProvider.getApplicationContext());
        server = DriveTesting.startServer(ApplicationProvider.getApplicationContext());
        // The folder is built after the server starts and the folders are pinned.
        ShareDetailsTest.makeFolder("Trip", paths);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private GoogleSignInActivity upload() {
        ArrayList<File> files = new ArrayList<>();
        for (String p : paths) {
            files.add(new File(p));
        }
        // The pages go in as a serializable ArrayList of File. The Drive folder name and the
        // preview folder name are separate extras.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GoogleSignInActivity.class)
                .putExtra("PARAM_EXTRA_LIST", files).putExtra("FolderName", "Scanner_Data")
                .putExtra("FolderNamePreview", "Trip").putExtra("capturestatus", "Single");
        return Robolectric.buildActivity(GoogleSignInActivity.class, intent).setup().get();
    }

    @Test
    public void restUploadSignsInUploadsTheScansOnceAndThenSaysTheyAreSynchronized() throws Exception {
        GoogleSignInActivity first = upload();
        DriveTesting.signIn(first, "ann@example.com");
        // Step by step: the screen closes only after the last file, never with the progress still up.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        boolean finishedWhileSharing = false;
        // The loop stops once the success toast has shown and the last page has reached the server
        // with a non-zero size, or after 1000 rounds.
        for (int i = 0; i < 1000 && !("Files Uploaded Successfully".equals(ShadowToast.getTextOfLatestToast())
                && server.filesIn("Scanner_Data").getOrDefault("Scanner_Datapage2.jpg", 0) > 0); i++) {
            while (!main.isIdle()) {
                main.runOneTask();
                // This records any moment when the activity was finishing while the latest dialog,
                // the progress, was still showing.
                finishedWhileSharing |= first.isFinishing() && ShadowDialog.getLatestDialog().isShowing();
            }
            Thread.sleep(10);
        }
        assertFalse(finishedWhileSharing);
        assertTrue(first.isFinishing());
        assertEquals("Files Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, Integer> uploaded = server.filesIn("Scanner_Data");
        // Server names join the folder and file names with no separator. For example, page0.jpg in
        // Scanner_Data is stored as Scanner_Datapage0.jpg, and each stored size must equal the
        // local file's length.
        assertEquals(3, uploaded.size());
        for (int i = 0; i < 3; i++) {
            assertEquals((int) new File(paths.get(i)).length(), (int) uploaded.get("Scanner_Datapage" + i + ".jpg"));
        }

        GoogleSignInActivity again = upload();
        // No sign-in screen opens for the second upload, because the earlier sign-in persists.
        assertEquals(null, shadowOf(again).getNextStartedActivityForResult()); // still signed in
        DriveTesting.waitFor(() -> "Some files are already synchronized".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Some files are already synchronized", ShadowToast.getTextOfLatestToast());
        // The count is still three, so nothing was uploaded twice.
        assertEquals(3, server.filesIn("Scanner_Data").size());
    }

    @Test
    public void anEmptyFolderClosesBothUploadScreens() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The page's parent is Trip and its parent is the scanner folder, so Empty becomes Trip's
        // sibling.
        File empty = new File(new File(paths.get(0)).getParentFile().getParentFile(), "Empty");
        empty.mkdirs();
        paths.clear();
        paths.add(empty.getPath());
        GoogleSignInActivity rest = upload();
        DriveTesting.signIn(rest, "ann@example.com");
        DriveTesting.waitFor(rest::isFinishing);
        assertTrue(rest.isFinishing());

        // The old-API screen proceeds as already signed in, and no signIn call follows.
        new ScannerFlags(context).setSignedIn(true);
        GoogleDriveActivity old = Robolectric.buildActivity(GoogleDriveActivity.class, new Intent(context, GoogleDriveActivity.class)
                .putExtra("PARAM_EXTRA_LIST", new ArrayList<>(Collections.singletonList(empty)))).setup().get();
        DriveTesting.waitFor(old::isFinishing); // ann's sign-in holds
        assertTrue(old.isFinishing());
    }

    @Test
    public void oldApiUploadsIntoTheLocalDriveThenTheBackupSearchOffersADownload() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        new ScannerFlags(context).setSignedIn(true); // signed in on the cloud screen before
        ArrayList<File> files = new ArrayList<>();
        // The old API is given the folder itself, not its pages.
        files.add(new File(paths.get(0)).getParentFile());
        GoogleDriveActivity a = Robolectric.buildActivity(GoogleDriveActivity.class,
                new Intent(context, GoogleDriveActivity.class).putExtra("PARAM_EXTRA_LIST", files)).setup().get();
        DriveTesting.signIn(a, "bob@example.com");
        // The upload is done once the backup search has issued its IntentSender request.
        DriveTesting.waitFor(() -> shadowOf(a).getLastIntentSenderRequest() != null);
        assertEquals("Files Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        File backup = new File(context.getFilesDir(), "drive/bob@example.com/Scanner_Data");
        for (int i = 0; i < 3; i++) {
            // Pages land in the local Drive with a doc_scan_ prefix, and each keeps the local
            // file's byte length.
            assertEquals(new File(paths.get(i)).length(), new File(backup, "doc_scan_page" + i + ".jpg").length());
        }

        // The backup search found the folder and opened the picker in it; pick the first file.
        shadowOf(a).getLastIntentSenderRequest().send();
        Intent pick = shadowOf((Application) context).getNextStartedActivity();
        LocalDrivePickerActivity picker = Robolectric.buildActivity(LocalDrivePickerActivity.class, pick).setup().get();
        // The picker's content view is the list itself, with one row per uploaded page.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // The picker's result is delivered to the activity by hand, since it was not started for a
        // result through the activity.
        shadowOf(a).callOnActivityResult(1, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        DriveTesting.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to download?", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("to-do", ShadowToast.getTextOfLatestToast());
    }
}
