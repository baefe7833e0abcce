/*
 * Builds throwaway scanner folders of small JPEGs under the app's scanner directory, and drives
 * Robolectric's main looper until work from background threads has been posted to it. scannerDir
 * is the entry point that folder builds on: before creating the directory, it installs a Picasso
 * singleton and clears FileProvider's cached roots. That gives each test a fresh setup. The
 * EventBus reset is a separate call for tests that reuse the default bus. waitFor and idleFor
 * alternate 20 ms looper slices with real 10 ms sleeps. texts, findList and deleteTree walk view
 * or file trees depth-first.
 */
package com.tools.camscanner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.camscanner.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Made-up scanner folders and waiting for the app's background work. */
final class ScannerTestSupport {
    private ScannerTestSupport() {
    }

    /** Robolectric does not start the library's content provider that hands Picasso its context. */
    static void initPicasso() {
        try {
            // Picasso lets its singleton be set only once per JVM, so every later call lands in
            // the catch and keeps the first instance.
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(
                    androidx.test.core.app.ApplicationProvider.getApplicationContext()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this JVM
        }
    }

    /** FileProvider keeps each authority's roots for the JVM; every test has its own app folders. */
    static void resetFileProvider() {
        try {
            // The private static map is looked up by name. If the field is renamed or missing, the
            // lookup fails, and that surfaces as an AssertionError rather than a silent stale
            // cache.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The default EventBus outlives each test's activities: forget their subscribers and events. */
    static void resetEventBus() {
        try {
            // All three maps are cleared together on the default instance. Clearing only some of
            // them would leave the others still pointing at subscribers or sticky events from
            // earlier tests.
            for (String name : new String[] {"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
                java.lang.reflect.Field field = org.greenrobot.eventbus.EventBus.class.getDeclaredField(name);
                field.setAccessible(true);
                ((java.util.Map<?, ?>) field.get(org.greenrobot.eventbus.EventBus.getDefault())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static File scannerDir() {
        // Picasso and FileProvider are reset before the directory is resolved, so each folder
        // built afterwards can be served through fresh roots.
        initPicasso();
        resetFileProvider();
        File dir = new File(BaseActivity.Companion.getScannerDir());
        dir.mkdirs();
        return dir;
    }

    /** A folder of count small JPEGs, the folder last modified at time. */
    static File folder(String name, int count, long time) throws IOException {
        File dir = new File(scannerDir(), name);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            File f = new File(dir, "page" + i + ".jpg");
            jpeg(f, 40, 20);
            // Pages are stamped just before the folder time, in index order. For example, with
            // time 50000 and count 3 they get 49000, 49001 and 49002.
            f.setLastModified(time - 1000 + i);
        }
        // The folder's time is set last, because writing files into a directory updates its
        // last-modified time. Setting it before the loop would be overwritten.
        dir.setLastModified(time);
        return dir;
    }

    static void jpeg(File f, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Runs the main looper until the condition holds (background threads post to it). */
    static void waitFor(BooleanSupplier condition) {
        // There are 1000 rounds, each with a 10 ms real sleep, so a condition that never holds
        // fails after roughly 10 s of wall time. Meanwhile the looper's clock advances 20 s.
        for (int i = 0; i < 1000; i++) {
            // The looper is idled before the first check, so a condition that is already true
            // still lets one 20 ms slice of posted work run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    static void idleFor(long millis) {
        // Runs on wall-clock time. Simulated looper time advances about 20 ms for every 10 ms
        // slept, so it runs ahead of real time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every visible text under a view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view is skipped together with its whole subtree, even if its
        // children are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields count too, since they are TextView subclasses.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first list under a view (a dialog's items). */
    static ListView findList(View view) {
        // Depth-first in child order, so the first ListView met wins. Returns null when the tree
        // has none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void deleteTree(File f) {
        // listFiles gives null for a plain file, which ends the recursion. Children go first
        // because a non-empty directory cannot be deleted. Failed deletes are ignored.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }
}
