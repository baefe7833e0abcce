/*
 * pin reads the share screen's static PDF_DIR by reflection, takes its parent as the app directory
 * and walks three levels above that to the storage root. It points Robolectric's external storage
 * there and re-initialises AppInitializer with a context whose external files directory is that
 * app directory. It then creates the scanner, compress and zip directories and empties
 * FileProvider's static cache. Call it before a test writes or shares any file.
 */
package com.tools.camscanner.share;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.content.FileProvider;

import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import app.util.AppInitializer;

/**
 * The share screen's PDF folder is static (fixed once per process), while Robolectric gives each test
 * its own external storage: point this test's storage at the one the folders were fixed in, so
 * the app and its FileProvider see the same files as on a device.
 */
public final class TestDirs {
    private TestDirs() {
    }

    public static void pin(Context context) throws Exception {
        Field pdfDir = ShareDetailsActivity.class.getDeclaredField("PDF_DIR");
        pdfDir.setAccessible(true);
        File appDir = new File((String) pdfDir.get(null)).getParentFile();
        File storage = appDir.getParentFile().getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // getApplicationContext returns the wrapper itself, so code that asks for the application
        // context still gets the overridden files directory.
        AppInitializer.INSTANCE.init(new ContextWrapper(context) {
            @Override
            public Context getApplicationContext() { return this; }

            @Override
            public File getExternalFilesDir(String type) { return appDir; }
        });
        for (String dir : new String[]{BaseActivity.Companion.getScannerDir(),
                BaseActivity.Companion.getCompressDir(), BaseActivity.Companion.getCompressZipDir()}) {
            new File(dir).mkdirs();
        }
        // FileProvider keeps its path strategies in a static map; clearing it makes them be
        // rebuilt against this test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
