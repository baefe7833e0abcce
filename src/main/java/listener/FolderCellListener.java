/*
 * Callbacks for a tap or long press on a folder row; FolderListAdapter always passes false for
 * addToSelection.
 */
package listener;

import java.io.File;

/** Taps on a folder cell. */
public interface FolderCellListener {
    void onFileClick(File file, int position);
    void onFileLongClick(File file, int position, boolean addToSelection);
}
