/*
 * Callbacks for a tap or long press on one page file, with its list position.
 */
package listener;

import java.io.File;

/** Taps on a page of a folder. */
public interface FileItemListener {
    void onItemClick(File file, int position);
    void onItemLongClick(File file, int position, boolean addToSelection);
}
