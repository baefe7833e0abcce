package utils

/** Tells the screens that show lengths that the unit setting changed. */
class ScreenshotHelper private constructor() {

    interface ScreenshotListener {
        fun onSettingsChanged()
    }

    private val listeners = mutableListOf<ScreenshotListener>()

    fun addListener(listener: ScreenshotListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    /** Active while some screen listens for unit changes. */
    fun isActive(): Boolean = listeners.isNotEmpty()

    fun notifySettingsChanged() {
        listeners.toList().forEach { it.onSettingsChanged() }
    }

    companion object {
        private val instance = ScreenshotHelper()

        fun getInstance(): ScreenshotHelper = instance
    }
}
