/*
 * Checks, requests and explains the camera and image-storage permissions. Callers pick
 * modernPermissions (READ_MEDIA_IMAGES, from Android 13) or legacyPermissions, and the outcome of
 * a request comes back to the activity's onRequestPermissionsResult under requestCode.
 */
package utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The camera and image permissions that the AR screen and the scanner need. */
object PermissionHelper {

    fun modernPermissions(): Array<String> =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

    fun legacyPermissions(): Array<String> =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * True only when every entry is granted; an empty array gives true.
     */
    fun hasPermissions(activity: Activity, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * False both before the first request and after the user chose not to be asked again; in the
     * second case only openAppSettings lets them grant it.
     */
    fun shouldShowRationale(activity: Activity, permissions: Array<out String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    fun openAppSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
