package utils

/** Tells the screen that shows lengths that the unit setting changed. */
class ScreenshotHelper private constructor() {

    interface ScreenshotListener {
        fun onSettingsChanged()
    }

    private var listener: ScreenshotListener? = null

    /** The screen shown last listens; one that was left no longer does. */
    fun addListener(listener: ScreenshotListener) {
        this.listener = listener
    }

    /** A screen that is left stops listening, unless another has taken its place. */
    fun removeListener(listener: ScreenshotListener) {
        if (this.listener === listener) this.listener = null
    }

    /** Active while some screen listens for unit changes. */
    fun isActive(): Boolean = listener != null

    fun notifySettingsChanged() {
        listener?.onSettingsChanged()
    }

    companion object {
        private val instance = ScreenshotHelper()

        fun getInstance(): ScreenshotHelper = instance
    }
}
