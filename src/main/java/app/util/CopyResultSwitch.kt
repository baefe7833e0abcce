/*
 * Keeps one shared switch, reached through instance(), that lets the toolbar ask whichever
 * calculator is registered to copy its result.
 */
package app.util

/**
 * The calculators' copy switch. A calculator registers itself; turning [isEnabled] on (the
 * toolbar's copy item) hands the copy to it, and the switch goes back off afterwards.
 */
class CopyResultSwitch private constructor() {

    interface Listener {
        fun copyResult()
    }

    private var listener: Listener? = null

    /** True only while the registered calculator's copyResult runs. */
    var isEnabled = false
        set(value) {
            field = value
            // Setting true fires the listener at once and then drops back to false, so each set is
            // one copy request; with no listener it only resets.
            if (value) {
                listener?.copyResult()
                field = false
            }
        }

    /**
     * Only one listener is kept; a later register replaces the earlier one.
     */
    fun register(listener: Listener) {
        this.listener = listener
    }

    fun unregister() {
        listener = null
    }

    companion object {
        private val settings = CopyResultSwitch()

        @JvmStatic
        fun instance(): CopyResultSwitch = settings
    }
}
