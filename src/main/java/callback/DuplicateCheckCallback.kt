/*
 * Receives whether a code about to be saved is already in history.
 */
package callback

/** Answer of the history lookup made before a code is saved. */
interface DuplicateCheckCallback {
    fun onResult(isDuplicate: Boolean)
}
