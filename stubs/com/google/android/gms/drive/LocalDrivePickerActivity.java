package com.google.android.gms.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: the picker, listing a folder's items; the one
 * tapped is returned under OpenFileActivityOptions.EXTRA_RESPONSE_DRIVE_ID. */
public class LocalDrivePickerActivity extends Activity {
    static final String EXTRA_FOLDER = "folder";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick a file");
        DriveId folder = getIntent().getParcelableExtra(EXTRA_FOLDER);
        List<File> items = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        File[] children = folder == null ? null : folder.file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!child.getName().startsWith(".")) {
                    items.add(child);
                    titles.add(child.getName());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // Any tapped item is returned, folders included, and a folder cannot be opened to browse
        // further, unlike Drive's picker.
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(OpenFileActivityOptions.EXTRA_RESPONSE_DRIVE_ID,
                    new DriveId(items.get(position))));
            finish();
        });
        setContentView(list);
        setResult(RESULT_CANCELED);
    }
}
