/*
 * Gives every fragment a layout id and shared helpers: toasts, hiding the keyboard, the clipboard,
 * an image picker, and reading a code from a picked image with ZXing. decodeFromUri turns the
 * picture into a pixel array, binarizes it and lets MultiFormatReader try every format.
 * parseResultType then maps ZXing's parsed type onto the app's QrType name.
 */
package base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer
import utils.LanguageList
import utils.QrType

/** The fragments' base: a layout by id and the small helpers they share. */
open class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    fun showMessage(msg: String?) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to close the keyboard from, so nothing is
        // done.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun copyToClipboard(context: Context?, text: String) {
        // A null context, as when the fragment is detached, copies nothing.
        context?.let { LanguageList.copyToClipboard(it, text) }
    }

    /** Request code of the image picker opened by openGallery. */
    fun galleryRequestCode(): Int = 4501

    fun openGallery() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), galleryRequestCode())
    }

    /** Reads the code in the picture at uri; null when the picture holds none. */
    fun decodeFromUri(activity: Activity, uri: Uri): Result? {
        // The stream is closed after decoding; a picture the platform cannot decode yields null
        // and so no result.
        val bitmap = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        // One int per pixel: a 1000 by 800 image needs 800,000 entries, all held in memory at
        // once.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            // TRY_HARDER trades speed for a better chance on hard images; ReaderException covers
            // no code found as well as checksum and format errors.
            MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: ReaderException) {
            null
        }
    }

    /** The QR type name under which a scanned code is stored and shown. */
    fun parseResultType(result: Result): String = when (ResultParser.parseResult(result).type) {
        // Example: a scanned tel: number parses as TEL and is stored as Contact. PRODUCT and ISBN
        // share Product, and every type not listed falls to Text.
        ParsedResultType.ADDRESSBOOK -> QrType.Address
        ParsedResultType.EMAIL_ADDRESS -> QrType.Email
        ParsedResultType.PRODUCT, ParsedResultType.ISBN -> QrType.Product
        ParsedResultType.URI -> QrType.URL
        ParsedResultType.GEO -> QrType.GEO
        ParsedResultType.TEL -> QrType.Contact
        ParsedResultType.SMS -> QrType.SMS
        ParsedResultType.CALENDAR -> QrType.Calendar
        ParsedResultType.WIFI -> QrType.WIFI
        else -> QrType.Text
    }.toString()

    fun hasFlash(): Boolean = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    /** Tints a toggle's icon with the colour of its state. */
    fun ImageView.setToggleState(colour: Int) {
        // colour is a colour resource id, resolved against the view's own context.
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colour))
    }
}
