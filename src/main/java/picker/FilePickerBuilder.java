/*
 * Setters store the activity, start folder, hidden-file flag and callback. show builds a dialog
 * around a ListView and then calls open, which refills the entries list and the adapter's names
 * together, so a tapped position indexes the matching File. open also moves dir, so the Select
 * button always reports the folder last opened. show needs with or setActivity called first,
 * because the adapter, list and dialog all take the activity.
 */
package picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tools.camscanner.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A folder chooser: lists the folders of the current one (with ".." to go up and a shortcut to the
 * scanner's documents), a tap opens a folder, "Select" hands the open folder's path on.
 */
public class FilePickerBuilder {
    public interface OnSelected {
        void onSelected(String path, File dir);
    }

    private Activity activity;
    private File dir;
    private OnSelected onSelected;
    private boolean showHidden;
    private AlertDialog dialog;
    /**
     * Kept parallel to the adapter's rows: entry i is the folder that row i opens.
     */
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public FilePickerBuilder with(Activity activity) { this.activity = activity; return this; }
    public FilePickerBuilder setActivity(Activity activity) { return with(activity); }
    public FilePickerBuilder setOptions(boolean showHidden, boolean foldersOnly) { this.showHidden = showHidden; return this; }
    public FilePickerBuilder enableSelection() { return this; }
    public FilePickerBuilder setFilter() { return this; }
    public FilePickerBuilder setMode() { return this; }
    public FilePickerBuilder create() { return this; }
    public FilePickerBuilder build() { return this; }
    public FilePickerBuilder setRoot(File root) { this.dir = root; return this; }
    public FilePickerBuilder setStartDir(File start) { return setRoot(start); }
    public FilePickerBuilder setOnSelected(OnSelected callback) { this.onSelected = callback; return this; }

    public AlertDialog show() {
        if (dir == null) {
            // With no start folder set, the picker opens in the scanner folder, which mkdirs
            // creates if it is missing.
            dir = new File(BaseActivity.Companion.getScannerDir());
        }
        dir.mkdirs();
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position)));
        dialog = new AlertDialog.Builder(activity)
                .setTitle(dir.getPath())
                .setView(list)
                .setPositiveButton("Select", (d, w) -> {
                    if (onSelected != null) {
                        onSelected.onSelected(dir.getPath(), dir);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // open calls dialog.setTitle, so dialog must be assigned before open runs; the first
        // listing then fills the list already on screen.
        dialog.show();
        open(dir);
        return dialog;
    }

    private void open(File folder) {
        dir = folder;
        entries.clear();
        List<String> names = new ArrayList<>();
        File docs = new File(BaseActivity.Companion.getScannerDir());
        // The documents shortcut is left out only when the open folder is the scanner folder
        // itself.
        if (!docs.equals(folder)) {
            entries.add(docs);
            names.add("[Scanner documents]");
        }
        // The filesystem root has no parent, so the ".." row is omitted there.
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        // Only folders are listed, and hidden ones only when setOptions asked for them; a null
        // result leaves just the shortcut rows.
        File[] dirs = folder.listFiles(f -> f.isDirectory() && (showHidden || !f.isHidden()));
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File d : dirs) {
                entries.add(d);
                names.add(d.getName());
            }
        }
        adapter.clear();
        adapter.addAll(names);
        dialog.setTitle(folder.getPath());
    }
}
