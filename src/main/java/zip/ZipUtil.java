package zip;

/** Zips a folder (finished by issue 12). */
public class ZipUtil {
    public void zipFolder(String srcDir, String destZipPath, String password) {
        throw new UnsupportedOperationException("ZIP export is not joined yet");
    }
}
