/*
 * A function object whose every call returns false.
 */
package com.tools.camscanner.activity

object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
