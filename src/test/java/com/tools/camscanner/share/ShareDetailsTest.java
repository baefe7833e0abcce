/*
 * Exercises the share screen under Robolectric, one export form per test. Each test starts from a
 * folder of three small JPEGs and opens the screen with the extras the scanner home sends. It then
 * picks a form by clicking views and checks what the activity hands out: the chooser intent, the
 * PDF or zip it wrote, or the files a local Drive server received. setUp must call TestDirs.pin
 * before makeFolder, or the scanner directory and the app's FileProvider would point at different
 * storage.
 */
package com.tools.camscanner.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.sample.driveapimigration.GoogleSignInActivity;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.drive.DriveTesting;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import app.R;

/** The export/share screen as the scanner opens it for one folder of three scans. */
@RunWith(RobolectricTestRunner.class)
public class ShareDetailsTest {
    /**
     * Pixel width and height of each page image, in page order. The PDF test expects page i+1 to
     * measure exactly SIZES[i], so the first page must be 100 wide and 140 high.
     */
    static final int[][] SIZES = {{100, 140}, {120, 80}, {90, 90}};
    private File folder;
    private final ArrayList<String> paths = new ArrayList<>();

    /** A folder of three made-up JPEGs, the way the scanner stores a document. */
    public static File makeFolder(String name, ArrayList<String> paths) throws Exception {
        // The folder sits under the scanner directory, which only resolves inside this test's
        // storage once TestDirs.pin has run.
        File folder = new File(BaseActivity.Companion.getScannerDir(), name);
        folder.mkdirs();
        for (int i = 0; i < SIZES.length; i++) {
            File f = new File(folder, "page" + i + ".jpg");
            BufferedImage img = new BufferedImage(SIZES[i][0], SIZES[i][1], BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, 0xff0000);
            // Real JPEG data is written so the app decodes genuine images. The PDF test later
            // empties page1.jpg to make one page unreadable.
            ImageIO.write(img, "jpg", f);
            // Paths are appended to the caller's list. JUnit makes a new instance per test, so the
            // list starts empty each time.
            paths.add(f.getPath());
        }
        return folder;
    }

    @Before
    public void setUp() throws Exception {
        TestDirs.pin(ApplicationProvider.getApplicationContext());
        folder = makeFolder("Trip", paths);
    }

    /**
     * Builds a fresh activity on every call, so a second open() in the same test doesn't see the
     * first one's started activities.
     */
    private ShareDetailsActivity open() {
        // As the scanner home shares one folder: its files as file:// URIs, the folder in "hashset".
        ArrayList<String> uris = new ArrayList<>();
        for (String p : paths) {
            uris.add(Uri.fromFile(new File(p)).toString());
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareDetailsActivity.class);
        intent.putExtra("shareList", uris);
        // "hashset" carries a set holding the single folder File, which is Serializable and so
        // fits as an extra.
        intent.putExtra("hashset", new HashSet<>(Collections.singleton(folder)));
        intent.putExtra("title", "Share");
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test clicks them.
        return Robolectric.buildActivity(ShareDetailsActivity.class, intent).setup().get();
    }

    /**
     * Pops the next started activity, so a second call for the same share finds nothing. Returns
     * the intent wrapped inside the chooser's EXTRA_INTENT.
     */
    private static Intent sent(ShareDetailsActivity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    @Test
    public void pdfWithoutPasswordAsksANameAndSharesOnePagePerImage() throws Exception {
        ShareDetailsActivity a = open();
        a.findViewById(R.id.formOptionOne).performClick();
        // With the PDF option chosen, confirming opens the name dialog instead of sharing straight
        // away.
        a.findViewById(R.id.formConfirmButton).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with an empty name must only show a toast and leave the dialog open.
        d.findViewById(R.id.confirmButton).performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());

        type(d, R.id.nameInput, "notes");
        d.findViewById(R.id.confirmButton).performClick();
        assertFalse(d.isShowing());
        Intent send = sent(a);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(pdf.toString().endsWith("/notes.pdf"));

        // The PDF is read back through the content resolver, so its URI must resolve through
        // FileProvider. That depends on the cache cleared in TestDirs.pin.
        PdfReader reader = new PdfReader(a.getContentResolver().openInputStream(pdf));
        assertEquals(3, reader.getNumberOfPages());
        for (int i = 0; i < 3; i++) {
            Rectangle page = reader.getPageSize(i + 1);
            // Page sizes come back as floats, hence the 0.01 tolerance.
            assertEquals(SIZES[i][0], page.getWidth(), 0.01);
            assertEquals(SIZES[i][1], page.getHeight(), 0.01);
        }

        // A page that cannot be read (left empty): no PDF is shared and no success is shown.
        new java.io.FileOutputStream(paths.get(1)).close();
        // A new activity, so the later null check only covers what this second share starts.
        a = open();
        a.findViewById(R.id.formOptionOne).performClick();
        a.findViewById(R.id.formConfirmButton).performClick();
        d = ShadowDialog.getLatestDialog();
        type(d, R.id.nameInput, "broken");
        d.findViewById(R.id.confirmButton).performClick();
        // Nothing was started: the chooser never opens when a page fails to load.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Pdf could not be created", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfWithPasswordOpensOnlyWithIt() throws Exception {
        ShareDetailsActivity a = open();
        a.findViewById(R.id.formOptionOne).performClick();
        // The secondary radio selects the protected PDF. Its dialog has separate pdfNameInput and
        // passwordInput fields.
        a.findViewById(R.id.formSecondaryRadio).performClick();
        a.findViewById(R.id.formConfirmButton).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.pdfNameInput, "locked");
        d.findViewById(R.id.confirmButton).performClick();
        // A name alone is rejected; the password field is still empty.
        assertEquals("Please enter Password", ShadowToast.getTextOfLatestToast());
        type(d, R.id.passwordInput, "pw1");
        d.findViewById(R.id.confirmButton).performClick();
        Uri pdf = sent(a).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(pdf.toString().endsWith("/locked.pdf"));
        try {
            new PdfReader(a.getContentResolver().openInputStream(pdf));
            fail("opened without the password");
        } catch (com.lowagie.text.exceptions.BadPasswordException expected) {
        }
        try {
            // The wrong password bytes must fail just like no password at all.
            new PdfReader(a.getContentResolver().openInputStream(pdf), "pw2".getBytes());
            fail("opened with another password");
        } catch (com.lowagie.text.exceptions.BadPasswordException expected) {
        }
        PdfReader reader = new PdfReader(a.getContentResolver().openInputStream(pdf), "pw1".getBytes());
        assertEquals(3, reader.getNumberOfPages());
        // Besides needing the password, the file must use 128-bit AES encryption.
        assertEquals(com.lowagie.text.pdf.PdfWriter.ENCRYPTION_AES_128, reader.getCryptoMode());
    }

    @Test
    public void driveSignsInFirstThenUploadsTheScans() throws Exception {
        // Uploads go to a local Drive server; stopping it in finally keeps a failed assertion from
        // leaving it running.
        drive.server.LocalDriveServer server = DriveTesting.startServer(ApplicationProvider.getApplicationContext());
        try {
            ShareDetailsActivity a = open();
            // formExtraRadio selects the Drive option.
            a.findViewById(R.id.formExtraRadio).performClick();
            a.findViewById(R.id.formConfirmButton).performClick();
            DriveTesting.signIn(a, "ann@example.com");
            // The share screen finishes once it hands off to the sign-in activity, so the test
            // polls for that.
            DriveTesting.waitFor(a::isFinishing);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(GoogleSignInActivity.class.getName(), next.getComponent().getClassName());

            // Running the sign-in activity with the handed-over intent is what triggers the
            // upload.
            Robolectric.buildActivity(GoogleSignInActivity.class, next).setup();
            // The test waits for the last page. Its uploaded name joins the remote folder name and
            // the file name with no separator.
            DriveTesting.waitFor(() -> server.filesIn("Scanner_Data").getOrDefault("Scanner_Datapage2.jpg", 0) > 0);
            assertEquals("Files Uploaded Successfully", ShadowToast.getTextOfLatestToast());
            // Exactly three files, so no page was uploaded twice.
            assertEquals(3, server.filesIn("Scanner_Data").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void filesAndZipShareTheThreeScans() throws Exception {
        ShareDetailsActivity a = open();
        a.findViewById(R.id.formConfirmButton).performClick(); // images are the default
        Intent send = sent(a);
        // Three files go out as one SEND_MULTIPLE rather than three separate shares.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
        }
        assertTrue(a.isFinishing());

        a = open();
        a.findViewById(R.id.formOptionThree).performClick();
        a.findViewById(R.id.formConfirmButton).performClick();
        // Java lambdas can only capture effectively final locals, and a is reassigned, so it is
        // copied here.
        ShareDetailsActivity zipping = a;
        // The zip is built in the background. peek leaves the intent in place so the next line can
        // still pop it.
        DriveTesting.waitFor(() -> shadowOf(zipping).peekNextStartedActivity() != null
                && shadowOf(zipping).peekNextStartedActivity().hasExtra(Intent.EXTRA_INTENT));
        Intent inner = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", inner.getType());
        // Expects exactly one archive in the zip directory after this single export.
        File[] zips = new File(BaseActivity.Companion.getCompressZipDir()).listFiles();
        assertEquals(1, zips.length);
        try (ZipFile z = new ZipFile(zips[0])) {
            for (int i = 0; i < 3; i++) {
                // Entries keep the folder name as a path prefix, so each page sits under Trip/.
                assertNotNull(z.getEntry("Trip/page" + i + ".jpg"));
            }
        }
    }
}
