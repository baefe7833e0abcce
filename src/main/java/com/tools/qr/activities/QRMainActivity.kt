/*
 * Runs the main scanner screen: it asks for camera and image-read permissions, shows the scan
 * fragment, and routes menu choices to history and settings. setupViews checks permissions and
 * then shows ScanFragment. The permission result either re-runs the check or opens a dialog that
 * retries, opens the app's system settings, or finishes the activity. Switching cameras writes the
 * camera id into the activity's intent and replaces the fragment with a new one. Bulk-scan results
 * arrive through a public method that offers a link to the batch list.
 */
package com.tools.qr.activities

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ids.ViewIds as AppIds
import app.ids.StringIds as AppStrings
import app.res.DrawableRes
import app.ids.AppMenu as MenuRes
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.client.android.Intents
import com.tools.qr.base.BaseActivity
import qr.scan.ScanFragment
import viewbinding.QRMainBinding

open class QRMainActivity : BaseActivity() {

    private var binding:QRMainBinding? = null

    private val requestCode = 100
    /**
     * Both arrays keep the camera at index 0 and the image-read permission at index 1.
     * onRequestPermissionsResult relies on that order.
     */
    private val legacyPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val mediaPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

    private fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(AppIds.fragmentContainer, fragment, tag).commit()
    }

    private fun showPermissionDeniedDialog(permissions: Array<String>) {
        // When shouldShowRationale is false, the message points to settings; otherwise it explains
        // the request. The same test later picks what Grant does.
        val msg = if(!shouldShowRationale(permissions)){
            resources.getString(AppStrings.permissionSettingsHeader)
        } else {
            resources.getString(AppStrings.permissionRationaleHeader)
        }

        showPermissionDialog(msg,"Grant","Deny",object : BaseActivity.PermissionDialogListener{
            override fun onDenied(di: DialogInterface?) {
                di?.dismiss()
                // Choosing Deny closes the scanner screen.
                finish()
            }

            override fun onGranted(di: DialogInterface?) {
                // Without a rationale, Grant opens this app's details page in system settings,
                // using a package URI built from packageName. Otherwise it asks again through
                // checkPermissions.
                if(!shouldShowRationale(permissions)){
                    val intent =  Intent().apply {
                        action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = android.net.Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                }else{
                    checkPermissions()
                }
                di?.dismiss()
            }
        })
    }

    protected open fun requestPermissions(){
        // The whole array is requested even when only one permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(this, mediaPermissions, requestCode)
        else
            ActivityCompat.requestPermissions(this, legacyPermissions, requestCode)
    }
    protected open fun checkPermissions() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            mediaPermissions
        else
            legacyPermissions

        // The loop stops at the first missing permission and requests the full set once. When all
        // permissions are granted, nothing happens.
        for (permission in permissions)
        {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions()
                break
            }
        }
    }

    override fun inflateBinding() {
        binding = QRMainBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View? = binding?.root

    override fun setupViews() {
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, DrawableRes.navigationIcon))
        binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }


        checkPermissions()
        // The scanner fragment is shown right after the request starts, without waiting for the
        // result.
        showFragment(ScanFragment(), resources.getString(AppStrings.qrCode))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuRes.qrMainMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == AppIds.mainMenuPrimaryItem) {
            openHistory()
        }else if(id == AppIds.mainMenuSecondaryItem){
            openSettings()
        }
        // super is still called for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for other request codes are ignored.
        if (requestCode == this.requestCode){
            println("MainActivity.onRequestPermissionsResult ${requestCode} ${grantResults.size}")

            // getOrNull treats an empty or short result array as not granted instead of throwing.
            val cameraPermissionGranted = grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
            val savePermissionGranted = grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED

            // Both permissions must be granted. For example, camera granted but images denied
            // leads to the dialog. After success, checkPermissions finds nothing missing and
            // requests nothing.
            if ((grantResults.isNotEmpty()) && (cameraPermissionGranted) && (savePermissionGranted)) {
                checkPermissions()
            } else {
                // The spread copies the Array<out String> parameter into the Array<String> the
                // dialog method takes.
                showPermissionDeniedDialog(arrayOf(*permissions))
            }
        }
    }

    /** Menu: the history of saved codes. */
    private fun openHistory() = startActivity(Intent(this, HistoryActivity::class.java))

    /** Menu: the scanner settings. */
    private fun openSettings() = startActivity(Intent(this, SettingActivity::class.java))

    /** A code of a bulk scan was saved: the scanner stays open and offers the batch list. */
    fun onBulkScanResult(count: Int, text: String) {
        // The message is formatted from the count and the scanned text. binding!! requires the
        // views to be inflated already.
        Snackbar.make(binding!!.root, getString(AppStrings.bulk_scan_count, count, text), Snackbar.LENGTH_LONG)
            .setAction(AppStrings.bulk_scan_show) {
                // The count travels as "countBatchScan", the extra that BatchScanActivity reads as
                // its starting count.
                startActivity(Intent(this, BatchScanActivity::class.java).putExtra("countBatchScan", count))
            }.show()
    }

    fun switchToFrontCamera() = restartScanner(1)

    fun switchToBackCamera() = restartScanner(0)

    /** The scan fragment reads the camera from the activity's intent when it starts. */
    private fun restartScanner(cameraId: Int) {
        // The extra must be set before the new fragment is created. The running fragment is
        // replaced, not updated.
        intent.putExtra(Intents.Scan.CAMERA_ID, cameraId)
        showFragment(ScanFragment(), resources.getString(AppStrings.qrCode))
    }
}
