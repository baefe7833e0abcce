/*
 * Supplies fixed event-name strings for the scanner's analytics calls, most through the shared
 * INSTANCE and two as static methods. Each method returns a constant, so the name passed to
 * EventTracker.logEvent for a given action never varies at run time; changing a string changes the
 * event name recorded from then on.
 */
package analytics;

/** Names of the scanner's analytics events. */
public final class AnalyticsEvents {
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    public String thumbnailClickEvent() { return "scanner_filter_thumbnail"; }
    public String landingBack() { return "scanner_page_back"; }
    public String landingOpened() { return "scanner_page_opened"; }
    public String landingExport() { return "scanner_page_export"; }
    public String landingRetake() { return "scanner_page_retake"; }
    public String landingRotate() { return "scanner_page_rotate"; }
    public String landingShare() { return "scanner_page_share"; }
    public String moveTo() { return "scanner_files_move"; }
    public String copyTo() { return "scanner_files_copy"; }
    public String rename() { return "scanner_files_rename"; }
    public String newFolder() { return "scanner_files_new_folder"; }
    public String delete() { return "scanner_files_delete"; }
    public String getPdfShareEvent() { return "scanner_share_pdf"; }
    public String getFileShareEvent() { return "scanner_share_files"; }
    public String getZipShareEvent() { return "scanner_share_zip"; }
    public String getDriveShareEvent() { return "scanner_share_drive"; }
    /**
     * Static, so these two are called on the class rather than on INSTANCE.
     */
    public static String exportEvent() { return "scanner_result_export"; }
    public static String shareEvent() { return "scanner_result_share"; }
}
