package app.throwable

import suppression.SuppressorBase

/**
 * Suppresses [exception] into [cause] through [Throwable.addSuppressed] when the
 * Android SDK level is at least 19 or cannot be read, and defers to
 * [SuppressorBase.suppress] otherwise.
 */
open class ThrowableSuppressor : SuppressorBase() {

    /**
     * An unreadable SDK level counts as new enough, so off Android addSuppressed is always used.
     */
    private fun isSdkAtLeast(sdkVersion: Int): Boolean {
        val sdk = SdkVersionHolder.sdkVersion
        return sdk == null || sdk >= sdkVersion
    }

    override fun suppress(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists from API level 19, so below it the base class handles
        // suppression.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    // Reads Build.VERSION.SDK_INT reflectively once; null when it is missing or not positive.
    private object SdkVersionHolder {
        @JvmField
        val sdkVersion: Int?

        init {

            val sdkInt =
                try {
                    val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                    val out = field[null]
                    if (out is Int) out else null
                } catch (x: Throwable) {
                    null
                }

            sdkVersion = if (sdkInt != null && sdkInt > 0) sdkInt else null
        }
    }
}
