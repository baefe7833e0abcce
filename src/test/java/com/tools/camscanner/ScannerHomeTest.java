package com.tools.camscanner;

import static com.tools.camscanner.ScannerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.camscanner.activity.MainActivityV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class ScannerHomeTest {
    private MainActivityV3 activity;
    private ActivityController<MainActivityV3> controller;

    @Before
    public void setUp() throws Exception {
        deleteTree(scannerDir());
        long now = System.currentTimeMillis();
        folder("Alpha", 1, now - 10_000);
        folder("Beta", 2, now);
        folder("Gamma", 3, now - 20_000);
        controller = Robolectric.buildActivity(MainActivityV3.class).setup();
        activity = controller.get();
        waitFor(() -> cells(R.id.itemList, R.id.nameView).size() == 3);
    }

    /** The texts of one view id in each cell of a list, top to bottom. */
    private List<String> cells(int listId, int textId) {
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
    public void homeListsFoldersNewestFirstWithCountsSearchesSortsAndTogglesGridAndList() {
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), cells(R.id.itemList, R.id.nameView));
        assertEquals(Arrays.asList("2", "1", "3"), cells(R.id.itemList, R.id.totalImage));
        assertTrue(texts(activity.findViewById(R.id.headerText)).get(0).endsWith("3"));

        Toolbar toolbar = activity.findViewById(R.id.scHomeToolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.scMenuSearch).getActionView();
        search.setQuery("amm", false);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).equals(Arrays.asList("Gamma")));
        search.setQuery("", false);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).size() == 3);

        shadowOf(activity).clickMenuItem(R.id.scMenuSortName);
        waitFor(() -> cells(R.id.itemList, R.id.nameView).equals(Arrays.asList("Alpha", "Beta", "Gamma")));

        shadowOf(activity).clickMenuItem(R.id.scMenuGrid);
        waitFor(() -> activity.findViewById(R.id.secondaryRefresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.mainRefresh).getVisibility());
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), cells(R.id.secondaryList, R.id.folderName));

        // Coming back to the screen reloads it, still as a list.
        controller.pause().stop().restart().resume();
        idleFor(300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.secondaryRefresh).getVisibility());
        assertEquals(3, cells(R.id.secondaryList, R.id.folderName).size());
    }
}
