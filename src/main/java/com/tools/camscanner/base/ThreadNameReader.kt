package com.tools.camscanner.base

import io.reactivex.functions.Consumer

internal object ThreadNameReader : Consumer<Any> {
    /**
     * Reads the current thread name; the value is not used.
     */
    fun readThreadName(tag: String?) {
        Thread.currentThread().name
    }

    /**
     * Casts to String, so any non-String value throws ClassCastException.
     */
    override fun accept(s: Any) {
        readThreadName(s as String)
    }
}
