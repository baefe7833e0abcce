/*
 * Always the same folder name; nothing is read from settings.
 */
package model;

/** Data of the cloud screen: the Drive folder its backups are kept in. */
public class CloudRetrieveModel {
    public String getBackupFolder() { return "Scanner_Data"; }
}
