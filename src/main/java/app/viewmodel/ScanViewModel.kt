/*
 * Keeps the last captured image's Uri in LiveData, so observing screens get it back after a
 * configuration change.
 */
package app.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of a scanning screen: the last captured image. */
class ScanViewModel : ViewModel() {
    private val capturedUri = MutableLiveData<Uri?>()

    fun getCapturedUri(): LiveData<Uri?>? = capturedUri
    fun setCapturedUri(uri: Uri?) { capturedUri.value = uri }
}
