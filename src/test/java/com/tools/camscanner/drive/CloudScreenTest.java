/*
 * Seeds an account's backup folder, then opens the cloud backup screen, signs in through the local
 * sign-in screen, and checks that the pager lists the seeded files. It then taps a file to swap
 * the retry panel for options, and logs out through a confirm dialog. The list lives in a pager
 * fragment whose view appears only after the page is shown, so visibleList returns null until then
 * and the test polls it.
 */
package com.tools.camscanner.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.tools.camscanner.drive.ui.CloudRetrieveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import adapter.CloudPagerAdapter;
import app.R;

/** The cloud backup screen: log in, see the backed-up files, retry, options, log out. */
@RunWith(RobolectricTestRunner.class)
public class CloudScreenTest {

    @Test
    public void logsInShowsTheBackupAndLogsOut() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The files go where the local Drive keeps an account's backup
        // (files/drive/<email>/<folder>), so signing in as this account lists them. Each file
        // holds one byte.
        File backup = new File(context.getFilesDir(), "drive/cy@example.com/Scanner_Data");
        backup.mkdirs();
        for (String name : new String[]{"doc_scan_a.jpg", "doc_scan_b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(backup, name))) {
                out.write(1);
            }
        }
        CloudRetrieveActivity a = Robolectric.buildActivity(CloudRetrieveActivity.class,
                new Intent(context, CloudRetrieveActivity.class)).setup().get();
        // Before sign-in, the login panel is shown and the pager stays hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.thirdPanel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.viewPager).getVisibility());

        // Clicking the panel starts the sign-in screen for a result, and signIn then answers it.
        a.findViewById(R.id.thirdPanel).performClick();
        DriveTesting.signIn(a, "cy@example.com");
        DriveTesting.waitFor(() -> a.findViewById(R.id.viewPager).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.thirdPanel).getVisibility());
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals("Scanner_Data", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        // The one-element array lets the lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        // Waits until the page's view exists and both seeded files have been bound as rows.
        DriveTesting.waitFor(() -> (list[0] = visibleList(pager)) != null && list[0].getChildCount() == 2);
        // Each row's view is the TextView itself, so it is cast directly.
        assertEquals("doc_scan_a.jpg", ((TextView) list[0].getChildAt(0)).getText().toString());

        // Tapping a file shows the options in place of retry; an option closes them again.
        list[0].getChildAt(0).performClick();
        // The retry area is hidden while the options are up.
        assertEquals(View.GONE, a.findViewById(R.id.leftLayout).getVisibility());
        a.findViewById(R.id.optionOne).performClick();
        // Runs the work the option click posted before checking the restored layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.leftLayout).getVisibility());
        // The option views are removed from the hierarchy, not just hidden.
        assertNull(a.findViewById(R.id.optionOne));

        a.findViewById(R.id.bottomLayout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // waitFor does not throw on timeout, so the assertion below is what fails if the activity
        // never finishes.
        DriveTesting.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        // Logging out also clears the last signed-in account.
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
    }

    private static RecyclerView visibleList(ViewPager pager) {
        // Page 1 is the Scanner_Data page. Its fragment has no view until the pager has created
        // that page.
        View page = ((CloudPagerAdapter) pager.getAdapter()).getFragment(1).getView();
        return page == null ? null : page.findViewById(R.id.listView);
    }
}
