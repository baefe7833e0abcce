/*
 * Hosts the history list fragment under a toolbar and gives the back action two meanings.
 * setupViews places a HistoryFragment in the container, tagged with the localized history string.
 * onBackPressed looks the fragment up by that same tag: while it has selected items, back only
 * clears the selection.
 */
package com.tools.qr.activities

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ids.ViewIds as AppIds
import app.ids.StringIds as AppStrings
import app.res.DrawableRes
import com.tools.qr.base.BaseActivity
import com.tools.qr.fragment.HistoryFragment
import viewbinding.HistoryBinding

class HistoryActivity : BaseActivity() {

    private var binding: HistoryBinding? = null

    private fun showFragment(fragment: Fragment, tag: String) {
        // replace removes any fragment already in the container, so only one is shown at a time.
        supportFragmentManager.beginTransaction().replace(AppIds.fragmentContainer, fragment, tag).commit()
    }

    override fun inflateBinding() {
        binding = HistoryBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View? = binding?.root

    override fun setupViews() {
        // Setup Toolbar
        setSupportActionBar(binding?.toolbar)


        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, DrawableRes.navigationIcon))
        binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }
        showFragment(HistoryFragment(), resources.getString(AppStrings.history))
    }
    override fun onBackPressed() {
        // The tag must match the one used in setupViews. When no fragment is found, the result is
        // null and back falls through to the default behavior.
        val currentFragment = supportFragmentManager.findFragmentByTag(resources.getString(AppStrings.history)) as HistoryFragment?
        if (currentFragment?.hasSelectedItems() == true) {
            currentFragment.reset()
        } else {
            super.onBackPressed()
        }
    }
}
