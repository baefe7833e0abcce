package com.tools.qr.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import model.QrHistoryItem

/** The QR screens' base: the binding is made, shown, then the screen sets up its views. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun inflateBinding()

    abstract fun getRootView(): View?

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        setContentView(getRootView())
        setupViews()
    }

    /**
     * Opens the result screen for a saved code; fromDashboard is true for a fresh scan.
     * The result screen comes with the third QR part; until then this opens nothing.
     */
    fun openScanResult(item: QrHistoryItem, fromDashboard: Boolean) {
    }
}
