package com.tools.camscanner.base

import io.reactivex.functions.Consumer

internal object ThreadNameLogger : Consumer<Any> {
    /**
     * @method logThreadName
     * Reads the current thread name; the value is not used.
     */
    fun logThreadName(tag: String?) {
        Thread.currentThread().name
    }

    /**
     * Casts to String, so any non-String value throws ClassCastException.
     */
    override fun accept(s: Any) {
        logThreadName(s as String)
    }
}
