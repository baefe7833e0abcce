package com.tools.camscanner.activity

import android.view.View
import android.widget.FrameLayout
import callback.HostListener
import com.tools.camscanner.base.BaseActivity

/** The scanner home: hosts HomeFragment and sends it the AppEvents of its menu and search. */
class MainActivityV3 : BaseActivity(), HostListener {
    private var root: View? = null

    override fun initBinding() {
        root = FrameLayout(this)
    }

    override fun createRootView(): View? = root

    override fun initialize() {}

    override fun onEmptyListChanged(empty: Boolean) {}

    fun showDocumentList() {}

    fun refreshView() {}
}
