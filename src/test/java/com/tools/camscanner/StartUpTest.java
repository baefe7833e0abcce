/*
 * Checks that starting the application creates the scanner, compress, compress-zip and locale
 * folders, all under the package's Android/data storage. The test first waits for the compress-zip
 * folder to appear, because the folders are created while the main looper is being driven. It then
 * asserts that all four paths are directories.
 */
package com.tools.camscanner;

import static com.tools.camscanner.ScannerTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void startCreatesTheAppFolders() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        File scanner = new File(BaseActivity.Companion.getScannerDir());
        // The compress-zip folder is the signal to wait on. Once it exists, the other three are
        // checked as well.
        waitFor(() -> new File(BaseActivity.Companion.getCompressZipDir()).exists());
        // The folders are fixed once per process, so another test may have fixed them in its own storage.
        assertTrue(scanner.getPath().contains("/Android/data/" + app.getPackageName() + "/"));
        assertTrue(scanner.isDirectory());
        assertTrue(new File(BaseActivity.Companion.getCompressDir()).isDirectory());
        assertTrue(new File(BaseActivity.Companion.getCompressZipDir()).isDirectory());
        assertTrue(new File(BaseActivity.Companion.getLocaleDir()).isDirectory());
    }
}
