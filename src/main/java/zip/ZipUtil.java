/*
 * Writes every file and folder under srcDir into a new archive at destZipPath. add walks folders
 * recursively and names entries relative to srcDir. Errors are only printed, and the method
 * returns normally either way.
 */
package zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Zips a folder's contents (entries relative to it) into one archive. */
public class ZipUtil {
    /**
     * @param password the only caller passes "" (no password); java.util.zip writes no encrypted
     *                 entries, so it is not used.
     */
    public void zipFolder(String srcDir, String destZipPath, String password) {
        File src = new File(srcDir);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(destZipPath))) {
            // Null when srcDir is missing or isn't a folder; the archive is then created empty.
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, child.getName());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            // An explicit "name/" entry keeps empty folders in the archive.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KiB chunks until read returns -1 at the end of the file.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        out.closeEntry();
    }
}
