/*
 * Runs the app's main screen: a toolbar with a search row sits over a navigation host, and this
 * class also routes click values and runs the permission flows that guard the AR measure screen
 * and the document scanner. setupViews wires up the NavController, the toolbar back handling and
 * the search listeners. It then replays any click_value from the launch intent and registers a
 * local receiver for later ones, and both paths go through a two-second delayed dispatch. Each
 * destination change reshapes the toolbar. Search mode has no flag of its own and exists only as
 * the visibility of the search row. Permission code 175 leads to the AR screen and 176 to the
 * scanner, and a denial opens a dialog that either asks again or sends the user to app settings.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.base.BaseActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment.DashboardFragment
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment.MoreFragment

import utils.Analytics
import utils.CalculatorType
import utils.LanguageHelper
import utils.PermissionHelper

import viewmodel.MainViewModel
import com.tools.camscanner.activity.MainActivityV3
import com.tools.qr.activities.QRMainActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index

import ui.binding.ActivityMainBinding

/**
 * Registers itself as the NavController's destination listener, so every screen switch inside the
 * nav host passes through onDestinationChanged and rebuilds the shared toolbar.
 */
class MainActivity : BaseActivity(),
    NavController.OnDestinationChangedListener {

    /**
     * Set by initBinding. Every use goes through safe calls, so view updates made before inflation
     * do nothing instead of throwing.
     */
    private var binding: ActivityMainBinding? = null

    /**
     * Set in setupViews. findCurrentFragment and the destination listener both depend on it.
     */
    private var navController: NavController? = null

    /**
     * Used only to read and clear the first-launch flag.
     */
    private var languageHelper: LanguageHelper? = null

    private val viewModel : MainViewModel by viewModels()

    /**
     * Handles ACTION_CLICK local broadcasts while the activity is registered, which is from the
     * end of setupViews until onDestroy. A broadcast value goes through the same delayed routing
     * as one from the launch intent.
     */
    private val clickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dispatchClickValue(intent.getStringExtra("click_value"))
        }
    }

    /**
     * Registered as a property initializer, because the activity result API requires registration
     * before the activity is started. When the launched screen returns RESULT_OK, the AR
     * permission check runs again and goes on to the AR screen if the permissions are held.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            requestArPermission(true)
        }
    }

    override fun initBinding() {
        binding = ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Returns null until initBinding has inflated the layout.
     */
    override fun getRootView(): View? {
        return binding?.root
    }


    /**
     * The dashboard toolbar is applied first as a default. addOnDestinationChangedListener calls
     * the listener at once if there is already a current destination, which can replace that
     * default straight away.
     */
    override fun setupViews() {
        setSupportActionBar(binding?.toolbar)
        configureDashboardToolbar()

        // Initialize NavController
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navController?.addOnDestinationChangedListener(this)
        languageHelper = LanguageHelper(this)

        println("MainActivity.initialize hjhjhjhjhjhjhjhjhj")

        // On the Dashboard and More fragments the navigation icon acts as a normal back press. On
        // any other fragment, the first tap closes search mode if it is open, and only a tap with
        // search already closed navigates to More.
        binding?.toolbar?.setNavigationOnClickListener {
            val currentFragment = findCurrentFragment()
            if (currentFragment is DashboardFragment) {
                // Fall back to the regular back press
                onBackPressed()
            } else if (currentFragment is MoreFragment) {
                // Fall back to the regular back press
                onBackPressed()
            } else {
                // Handle exit search mode first
                if (!exitSearchMode()) {
                    // Then handle other back navigation
                    navigateToMore()
                }
            }
        }

        // Tapping the header only logs an analytics event.
        binding?.llContent?.setOnClickListener {
            Analytics.logEvent(this, "DASHBOARD_PRO_BUTTON")
        }

        // The flag is cleared as soon as it reads true, so the first-user event is logged once and
        // later launches that read false skip it.
        if (languageHelper?.isFirstLaunch() == true) {
            languageHelper?.setFirstLaunch(false)
            Analytics.logEvent(this, "DASHBOARD_FIRST_USER")
        }


        // The launch intent's value is handled here, before the receiver is registered. Values
        // sent after launch arrive through the broadcast instead.
        dispatchClickValue(intent.getStringExtra("click_value"))
        LocalBroadcastManager.getInstance(this).registerReceiver(clickReceiver, IntentFilter(ACTION_CLICK))


        setupListeners()
    }

    /**
     * Finds the live fragment for the current destination by matching class names among the nav
     * host's child fragments. For example, a destination whose className is DashboardFragment's
     * full name returns that DashboardFragment instance, and it returns null if no child has that
     * class. The destination cast throws if there is no current destination or it is not a
     * fragment destination.
     */
    private fun findCurrentFragment(): Fragment? {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)
        val currentDestinationClassName = (navController?.currentDestination as FragmentNavigator.Destination).className
        return navHostFragment?.childFragmentManager
            ?.fragments
            ?.filterNotNull()
            ?.find { it::class.java.name == currentDestinationClassName }
    }

    private fun setupListeners() {
        // Enters search mode: the search row is shown, the header and the search action are
        // hidden, the back icon is set and the field takes focus. exitSearchMode reverses each of
        // these steps.
        binding?.actionSearch?.setOnClickListener {
            // Show search view
            binding?.rlSearch?.visibility = View.VISIBLE

            // Hide header view
            binding?.llContent?.visibility = View.GONE

            // Hide search icon
            binding?.actionSearch?.visibility = View.GONE

            // Show back arrow
            binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_home_back)

            // Request focus on the search field
            binding?.etSearch?.requestFocus()
        }

        // Clearing the text fires afterTextChanged first, which shows the hint and clears the
        // dashboard's results. exitSearchMode then closes the row.
        binding?.actionCross?.setOnClickListener {
            // Clear search text
            binding?.etSearch?.setText("")

            // Restore original state
            exitSearchMode()
        }

        // The search is forwarded on every edit, and only while the current fragment is a
        // DashboardFragment. Typing "ab" calls search("a") and then search("ab"), and deleting
        // back to empty calls clearSearch. Any exception, including one from the cast inside
        // findCurrentFragment, is caught and printed so that typing never crashes the screen.
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    // Reads the field itself rather than s. Both hold the same content once the
                    // edit has been applied.
                    if(binding?.etSearch?.text.toString().isEmpty()){
                        binding?.actionSearchHint?.visibility = View.VISIBLE
                        binding?.actionCross?.visibility = View.GONE

                        if (findCurrentFragment() is DashboardFragment) {
                            (findCurrentFragment() as DashboardFragment).clearSearch()
                        }
                    } else {
                        binding?.actionSearchHint?.visibility = View.GONE
                        binding?.actionCross?.visibility = View.VISIBLE
                        if (findCurrentFragment() is DashboardFragment) {
                            (findCurrentFragment() as DashboardFragment).search(s.toString())
                        }
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Returns true only when the search row was visible and has now been closed. The toolbar's
     * click handler uses this result to decide whether to navigate to More. Setting empty text
     * here also runs the watcher, which clears the dashboard's results.
     */
    private fun exitSearchMode(): Boolean {
        if (binding?.rlSearch?.visibility == View.VISIBLE) {
            binding?.etSearch?.setText("")
            binding?.rlSearch?.visibility = View.GONE
            binding?.actionSearch?.visibility = View.VISIBLE
            binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_home_back)
            showHeaderView()
            hideKeyBoard(binding?.etSearch)
            return true
        }
        return false
    }

    private fun navigateToMore() {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.moreFragment)
    }

    /**
     * The system bars are shown while the window has focus and hidden when focus is lost, for
     * example while another window is in front.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            showSystemUi()
        } else {
            hideSystemUi()
        }

    }

    /**
     * On API 30 and above the bars are shown through the WindowInsetsController. Older builds only
     * set layout flags, which lay the content out behind the bars without hiding them.
     */
    private fun showSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

    }

    /**
     * Unregisters the receiver registered in setupViews, so no broadcast reaches this activity
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            clickReceiver
        )

    }

    /**
     * A null value is ignored. Any other value is routed 2000 ms later through a Handler created
     * on the calling thread's looper, so "KEY_MORE_PAGE" opens More two seconds after it arrives.
     */
    private fun dispatchClickValue(clickValue: String?) {
        if (clickValue != null) {
            Handler().postDelayed({ runClickAction(clickValue, this) }, 2000)
        }
    }

    /**
     * Keys with no matching branch do nothing. The AR and PDF keys go through permission checks
     * before anything opens. The length and area keys both open the same activity and differ only
     * in the CalculatorType position they pass.
     */
    private fun runClickAction(clickValue: String, mainActivity: MainActivity) {
        when (clickValue) {
            "KEY_TUTORIAL_PAGE" -> openTutorial(mainActivity)
            "KEY_MORE_PAGE" -> navigateToMore()

            "KEY_AR_DASHBOARD_PAGE" -> openDashboard()
            "KEY_AR_MEASURE_PAGE" -> requestArPermission(true)
            "KEY_LENGTH_CALCULATOR_PAGE" -> openCalculator(mainActivity, CalculatorType.LENGTH.pos, true)
            "KEY_AREA_CALCULATOR_PAGE" -> openCalculator(mainActivity, CalculatorType.AREA.pos, true)
            "KEY_SCIENTIFIC_CALCULATOR_PAGE" -> openScientificCalculator(mainActivity, CalculatorType.SCIENTIFIC.pos, false)
            "KEY_QR_SCANNER" -> openQrScanner()
            "KEY_PDF_SCANNER" -> requestScannerPermission(true)


        }
    }

    /**
     * Used for any destination other than the AR, More and dashboard fragments. It shows the menu
     * icon, hides search and restores the header.
     */
    private fun configureDashboardToolbar() {
        binding?.rlToolbar?.elevation = 1f
        binding?.rlToolbar?.visibility = View.VISIBLE
        binding?.toolbar?.title = getString(R.string.app_name)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_dashboard_menu)
        binding?.actionSearch?.visibility = View.GONE
        showHeaderView()
    }

    /**
     * Applied when the destination is dashboardFragment. It shows the back icon and the search
     * action.
     */
    private fun configureArToolbar() {
        binding?.rlToolbar?.elevation = 1f
        binding?.rlToolbar?.visibility = View.VISIBLE
        binding?.toolbar?.title = getString(R.string.app_name)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.actionSearch?.visibility = View.VISIBLE
        showHeaderView()
    }

    /**
     * Gives the More screen a flat toolbar with elevation 0 and hides both the header and search.
     * The header stays hidden until another configuration calls showHeaderView.
     */
    private fun configureMoreToolbar() {
        binding?.rlToolbar?.visibility = View.VISIBLE
        binding?.rlToolbar?.elevation = 0f
        binding?.toolbar?.title = getString(R.string.more)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.llContent?.visibility = View.GONE
        binding?.actionSearch?.visibility = View.GONE
    }

    private fun showHeaderView() {
        binding?.llContent?.visibility = View.VISIBLE
    }

    /**
     * On API 30 and above the status and navigation bars are hidden through the insets controller.
     * Older builds combine the hide flags with SYSTEM_UI_FLAG_IMMERSIVE, which keeps the bars
     * hidden until the user swipes from an edge.
     */
    private fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The AR fragment hides the whole toolbar. Every other branch sets it back to VISIBLE, so
     * leaving the AR screen brings the toolbar back.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == R.id.arFragment) {
            binding?.rlToolbar?.visibility = View.GONE
        } else if (destination.id == R.id.moreFragment) {
            configureMoreToolbar()
        } else if (destination.id == R.id.dashboardFragment) {
            configureArToolbar()
        } else {
            configureDashboardToolbar()
        }
    }

    /**
     * The permission set depends on the API level: modernPermissions on 33 and above,
     * legacyPermissions below that. If any are missing it requests them with code 175 and stops,
     * and the answer returns through onRequestPermissionsResult. If all are held it navigates to
     * arFragment.
     */
    fun requestArPermission(onResult: Boolean) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasPermissions(this@MainActivity, PermissionHelper.modernPermissions())){
                PermissionHelper.requestPermissions(
                    this@MainActivity,
                    PermissionHelper.modernPermissions(),
                    175
                )
            } else {
                Navigation.findNavController(
                    this@MainActivity,
                    R.id.nav_host_fragment
                )
                    .navigate(R.id.arFragment)
            }
        } else {
            if (!PermissionHelper.hasPermissions(this@MainActivity, PermissionHelper.legacyPermissions())){
                PermissionHelper.requestPermissions(
                    this@MainActivity,
                    PermissionHelper.legacyPermissions(),
                    175
                )
            } else {
                Navigation.findNavController(
                    this@MainActivity,
                    R.id.nav_host_fragment
                )
                    .navigate(R.id.arFragment)
            }
        }


    }

    fun openDashboard(){
        Navigation.findNavController(
            this,
            R.id.nav_host_fragment
        )
            .navigate(R.id.dashboardFragment)
    }

    /**
     * For codes 175 and 176 with a non-empty result, a denial in either of the first two entries
     * shows the rationale dialog, while a full grant calls the request method again, which now
     * finds the permissions held and goes ahead. An empty result array, as when the request is
     * cancelled, is ignored. Code 172 re-prompts only for READ_PHONE_STATE.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 172) {
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                requestPermissionsWithRationale(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    172
                )
            }
        } else if (requestCode == 175 && grantResults.isNotEmpty()) {
            // && binds tighter than ||, so the second entry is only checked when there are at
            // least two. [GRANTED] passes, while [GRANTED, DENIED] opens the dialog.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                || grantResults.size > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionsWithRationale(
                        PermissionHelper.modernPermissions(),
                        175
                    )
                } else {
                    requestPermissionsWithRationale(
                        PermissionHelper.legacyPermissions(),
                        175
                    )
                }
            } else {
              // Calling the method again reuses its grant check, so navigation happens in just one
              // place.
              requestArPermission(false)
            }
        } else if (requestCode == 176 && grantResults.isNotEmpty()) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                grantResults.size > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionsWithRationale(
                        PermissionHelper.modernPermissions(),
                        176
                    )
                } else {
                    requestPermissionsWithRationale(
                        PermissionHelper.legacyPermissions(),
                        176
                    )
                }
            } else {
                requestScannerPermission(false)
            }
        }

    }

    /**
     * When PermissionHelper.shouldShowRationale reports false, the dialog shows the "don't ask"
     * text and Grant opens app settings. Otherwise Grant asks again with the same request code. A
     * code other than 175 or 176 only dismisses the dialog.
     */
    private fun requestPermissionsWithRationale(
        permissions: Array<out String>,
        requestCode: Int
    ) {
        val message =
            if (!PermissionHelper.shouldShowRationale(this, permissions)) {
                    getString(R.string.dont_ask_permission_header)
            } else {
                getString(R.string.permission_header)
            }
        showPermissionDialog(
            message,
            "Grant",
            "Deny",
            object : BaseActivity.DialogCallback {
                override fun onNegative(di: DialogInterface?) {
                    di?.dismiss()
                }

                override fun onPositive(di: DialogInterface?) {
                    // The rationale state is checked again at click time, so the action matches
                    // the current state rather than the state when the dialog was built.
                    if (!PermissionHelper.shouldShowRationale(
                            this@MainActivity,
                            permissions
                        )
                    ) {
                        PermissionHelper.openAppSettings(this@MainActivity)
                    } else {
                        if (requestCode == 175) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                PermissionHelper.requestPermissions(
                                    this@MainActivity,
                                    PermissionHelper.modernPermissions(),
                                    175
                                )
                            } else {
                                PermissionHelper.requestPermissions(
                                    this@MainActivity,
                                    PermissionHelper.legacyPermissions(),
                                    175
                                )
                            }
                        } else if (requestCode == 176) {
                                // Chooses the permission set inline by API level, with the same
                                // split as the 175 branch.
                                PermissionHelper.requestPermissions(
                                    this@MainActivity,
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionHelper.modernPermissions() else PermissionHelper.legacyPermissions(),
                                    176
                                )
                        }
                    }
                    // The dialog is dismissed after either branch.
                    di?.dismiss()
                }
            }
        )
    }

    /**
     * Works like requestArPermission, but uses code 176 and opens the document scanner once the
     * permissions are held.
     */
    fun requestScannerPermission(onResult: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasPermissions(this@MainActivity, PermissionHelper.modernPermissions())){
                PermissionHelper.requestPermissions(
                    this@MainActivity,
                    PermissionHelper.modernPermissions(),
                    176
                )
            } else {
                openDocumentScanner()
            }
        } else {
            if (!PermissionHelper.hasPermissions(this@MainActivity, PermissionHelper.legacyPermissions())){
                PermissionHelper.requestPermissions(
                    this@MainActivity,
                    PermissionHelper.legacyPermissions(),
                    176
                )
            } else {
                openDocumentScanner()
            }
        }

    }

    fun openTutorial(activity: MainActivity) {
        activity.startActivity(Intent(activity, TutorialActivity::class.java))
    }

    /**
     * The actionCalculator extra carries the CalculatorType position, which is how LengthActivity
     * tells the length case from the area case.
     */
    fun openCalculator(activity: MainActivity, type: Int, flag: Boolean) {
        activity.startActivity(Intent(activity, LengthActivity::class.java).putExtra("actionCalculator", type))
    }

    /**
     * Passes the scientific position under the same actionCalculator key, but opens
     * CalculatorActivity instead.
     */
    fun openScientificCalculator(activity: MainActivity, type: Int, flag: Boolean) {
        activity.startActivity(Intent(activity, CalculatorActivity::class.java).putExtra("actionCalculator", type))
    }

    /** The QR module's scanner home. */
    fun openQrScanner() {
        startActivity(Intent(this, QRMainActivity::class.java))
    }

    /** The document scanner's home. */
    fun openDocumentScanner() {
        startActivity(Intent(this, MainActivityV3::class.java))
    }

    fun openMeasurement(item: Index?) {
        // A null item opens nothing.
        item ?: return
        startActivity(Intent(this, MeasurementDetailsActivity::class.java).putExtra(MeasurementDetailsActivity.EXTRA_INDEX, item))
    }

    fun openLanguage() {
        startActivity(Intent(this, LanguageActivity::class.java))
    }

    fun openProPage() {
        // The page_type extra marks this as the in-app page for the opened activity.
        startActivity(Intent(this, CapturePreviewActivity::class.java).putExtra("page_type", "in_app_page"))
    }

    companion object {
        /** The local broadcast that carries a `click_value` to an open dashboard. */
        const val ACTION_CLICK = "action_click_value"
    }
}
