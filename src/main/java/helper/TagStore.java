/*
 * Stores each folder's tags under its path in the "scanner_tags" preferences as one newline-joined
 * string and splits that string back on read. An empty list is stored as an empty string and read
 * back as no tags.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tags of each document folder, by path, kept in SharedPreferences. */
public class TagStore {
    private static final String SEP = "\n";
    private final SharedPreferences prefs;

    public TagStore(Context context) {
        prefs = context.getSharedPreferences("scanner_tags", Context.MODE_PRIVATE);
    }

    public List<String> getTags(String path) {
        String raw = prefs.getString(path, "");
        // A missing or empty value gives a new empty list; the split result is copied into an
        // ArrayList so callers may add or remove tags.
        return raw.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(raw.split(SEP)));
    }

    public void setTags(String path, List<String> tags) {
        prefs.edit().putString(path, TextUtils.join(SEP, tags)).apply();
    }

    /** The tags as one line for the folder cell, or null when there are none. */
    public String getTagText(String path) {
        List<String> tags = getTags(path);
        // Tags work and tax show as "work, tax".
        return tags.isEmpty() ? null : TextUtils.join(", ", tags);
    }
}
