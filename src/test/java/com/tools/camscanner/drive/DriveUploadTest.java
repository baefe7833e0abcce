package com.tools.camscanner.drive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.sample.driveapimigration.GoogleSignInActivity;
import com.tools.camscanner.share.ShareDetailsTest;
import com.tools.camscanner.share.TestDirs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import drive.server.LocalDriveServer;

/** Uploads to Drive: over REST (into the loopback replacement) and through the old Drive API. */
@RunWith(RobolectricTestRunner.class)
public class DriveUploadTest {
    private LocalDriveServer server;
    private final ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestDirs.pin(ApplicationProvider.getApplicationContext());
        server = DriveTesting.startServer(ApplicationProvider.getApplicationContext());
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
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GoogleSignInActivity.class)
                .putExtra("PARAM_EXTRA_LIST", files).putExtra("FolderName", "Scanner_Data")
                .putExtra("FolderNamePreview", "Trip").putExtra("capturestatus", "Single");
        return Robolectric.buildActivity(GoogleSignInActivity.class, intent).setup().get();
    }

    @Test
    public void restUploadSignsInUploadsTheScansOnceAndThenSaysTheyAreSynchronized() throws Exception {
        GoogleSignInActivity first = upload();
        DriveTesting.signIn(first, "ann@example.com");
        DriveTesting.waitFor(() -> "Files Uploaded Successfully".equals(ShadowToast.getTextOfLatestToast())
                && server.filesIn("Scanner_Data").getOrDefault("Scanner_Datapage2.jpg", 0) > 0);
        assertEquals("Files Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, Integer> uploaded = server.filesIn("Scanner_Data");
        assertEquals(3, uploaded.size());
        for (int i = 0; i < 3; i++) {
            assertEquals((int) new File(paths.get(i)).length(), (int) uploaded.get("Scanner_Datapage" + i + ".jpg"));
        }

        GoogleSignInActivity again = upload();
        assertEquals(null, shadowOf(again).getNextStartedActivityForResult()); // still signed in
        DriveTesting.waitFor(() -> "Some files are already synchronized".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Some files are already synchronized", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.filesIn("Scanner_Data").size());
    }
}
