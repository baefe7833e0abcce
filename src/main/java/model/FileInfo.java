/*
 * Holds a file with a preformatted size string and a tag. File and size are fixed at construction,
 * while selected is a flag the list adapter flips and clears.
 */
package model;

import java.io.File;

/** One document folder (or file) as listed on the scanner home. */
public class FileInfo {
    private final File file;
    private final String fileSize;
    private String tag;
    private boolean selected;

    public FileInfo(File file, String fileSize, String tag) {
        this.file = file;
        this.fileSize = fileSize;
        this.tag = tag;
    }

    public File getFile() { return file; }
    public String getFileSize() { return fileSize; }
    public String getTag() { return tag; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
