/*
 * A process-wide holder of at most one listener. addListener replaces any earlier listener, and
 * notifySettingsChanged reaches only the current one, or no one.
 */
package utils

/** Tells the screen that shows lengths that the unit setting changed. */
class UnitChangeNotifier private constructor() {

    interface UnitChangeListener {
        fun onSettingsChanged()
    }

    private var listener: UnitChangeListener? = null

    /** The screen shown last listens; one that was left no longer does. */
    fun addListener(listener: UnitChangeListener) {
        this.listener = listener
    }

    /** A screen that is left stops listening, unless another has taken its place. */
    fun removeListener(listener: UnitChangeListener) {
        // Compared by identity, so a screen removed late can't clear the screen that replaced it.
        if (this.listener === listener) this.listener = null
    }

    /** Active while some screen listens for unit changes. */
    fun isActive(): Boolean = listener != null

    fun notifySettingsChanged() {
        listener?.onSettingsChanged()
    }

    companion object {
        /**
         * Created eagerly when the class loads.
         */
        private val instance = UnitChangeNotifier()

        fun getInstance(): UnitChangeNotifier = instance
    }
}
