/*
 * Pairs a page file with a selected flag, false at first, that FileAdapter reads to show each
 * row's mark.
 */
package adapter;

import java.io.File;

/** One page (image file) of a document folder. */
public class FileItem {
    private final File file;
    private boolean selected;

    public FileItem(File file) { this.file = file; }

    public File getFile() { return file; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
