/*
 * Builds one kind of barcode per launch and saves it to the history. init reads the "position"
 * extra and matches it against the QrType positions. It shows the rows and labels that type needs
 * and attaches a generate listener. That listener validates the inputs, writes a readable summary
 * into qrContent and an encoded payload into qrData, renders a bitmap and passes it to saveQrCode.
 * saveQrCode looks up qrContent in the history off the main thread, then either refuses a
 * duplicate or stores the image and item, opens the result screen and finishes. Pickers, spinners,
 * contact lookup and place search only fill the fields those listeners read.
 */
package com.tools.qr.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.provider.ContactsContract
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.zxing.BarcodeFormat
import com.tools.qr.base.BaseActivity
import app.R
import callback.DuplicateCheckCallback
import data.HistoryRepository
import `in`.madapps.placesautocomplete.PlaceAPI
import `in`.madapps.placesautocomplete.adapter.PlacesAutoCompleteAdapter
import `in`.madapps.placesautocomplete.listener.OnPlacesDetailsListener
import `in`.madapps.placesautocomplete.model.Place
import `in`.madapps.placesautocomplete.model.PlaceDetails
import model.QrHistoryItem
import utils.Analytics
import utils.AppPreferences
import utils.ImageStorage
import utils.QrType
import utils.RegionLists
import viewbinding.CreateQrBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Overrides inflateBinding, getRootView and setupViews of BaseActivity, and relies on its
 * showToast, showInputError, showPermissionDialog, shouldShowRationale and openScanResult. Every
 * view field below is nullable and stays null until init looks it up.
 */
class CreateQRActivity : BaseActivity() {
    /**
     * First text field, whose meaning depends on the type: name for Address and Contact, recipient
     * for Email, product number, URL, free text, phone number for SMS, description for Calendar
     * and encryption for WIFI. The GEO branch does not read it.
     */
    private var nameInput: EditText? = null

    /**
     * Place search field, wired to a places adapter only in the GEO branch. Its text must be
     * nonempty before a GEO code is generated.
     */
    private var placesAutoComplete: AutoCompleteTextView? = null
    /**
     * Layout rows that init switches to VISIBLE for the chosen type. init never hides any of them,
     * so their starting visibility comes from the layout.
     */
    private var topRow: RelativeLayout? = null
    private var secondRow: RelativeLayout? = null
    private var thirdRow: RelativeLayout? = null
    private var calendarStartRow: RelativeLayout? = null
    private var calendarEndRow: RelativeLayout? = null
    private var addressExtraRow: RelativeLayout? = null
    private var addressMiscRow: RelativeLayout? = null
    private var geoRow: RelativeLayout? = null
    private var extraRowOne: RelativeLayout? = null
    private var extraRowTwo: RelativeLayout? = null
    private var extraRowThree: RelativeLayout? = null
    private var extraRowFour: RelativeLayout? = null
    private var contactRow: RelativeLayout? = null

    /**
     * Address-only fields. Organization and URL are optional and go into the vCard even when
     * empty; zip, city and country must be nonempty.
     */
    private var organizationInput: EditText? = null
    private var addressInput: EditText? = null
    private var urlInput: EditText? = null

    private var zipInput: EditText? = null
    private var cityInput: EditText? = null
    private var countryInput: EditText? = null

    /**
     * secondaryInput holds the phone (Address), subject (Email), latitude (GEO), number (Contact),
     * message (SMS) or network name (WIFI). tertiaryInput holds the email (Address), message
     * (Email), longitude (GEO) or password (WIFI).
     */
    private var secondaryInput: EditText? = null
    private var tertiaryInput: EditText? = null

    /**
     * Calendar fields holding text shaped dd-MM-yyyy HH:mm. showTimePicker writes that text and
     * the Calendar generate listener splits it apart again, so both sides must agree on that
     * shape.
     */
    private var startTimeInput: EditText? = null
    private var endTimeInput: EditText? = null

    /**
     * Captions for the visible rows. Each is built from enter_field_format with the field name
     * chosen in the type's branch.
     */
    private var firstLabel: TextView? = null
    private var secondLabel: TextView? = null
    private var thirdLabel: TextView? = null
    private var fourthLabel: TextView? = null
    private var fifthLabel: TextView? = null
    private var sixthLabel: TextView? = null

    private var titleText: TextView? = null
    private var generateButton: Button? = null
    private var pickContactButton: Button? = null
    /**
     * Request codes passed to requestPermissions and startActivityForResult.
     * onRequestPermissionsResult and onActivityResult compare against them to tell a Contact-form
     * pick from an SMS-form pick, so the two values must differ.
     */
    private val contactPickRequestCode = 2250
    private val smsPickRequestCode = 2251

    /**
     * Type index from the launching intent. Without extras it stays 0, and getInt also returns 0
     * for an absent key. A value that matches no QrType position leaves the form unconfigured.
     */
    private var selectedPosition = 0
    /**
     * Time picker state, seeded from calendar when the dialog opens and then overwritten with the
     * chosen hour and minute.
     */
    private var hourOfDay: Int = 0
    private var minuteOfHour: Int = 0
    /**
     * Set by showDatePicker. showTimePicker dereferences it with !!, so the time picker may only
     * open after a date picker has run, which the date callback ensures.
     */
    private var calendar: Calendar? = null
    /**
     * Date part in dd-MM-yyyy form. The date callback stores it and showTimePicker prefixes it to
     * the chosen time in the input field.
     */
    private var dateText = ""
    /**
     * qrContent is the readable summary, stored as the item's content and used as the duplicate
     * key. qrData is the payload encoded into the image. Both are overwritten on every generate
     * click that passes validation.
     */
    private var qrContent = ""
    private var qrBitmap: Bitmap? = null
    private var qrData = ""

    /**
     * timeZoneEntry is the selected list entry. timeZoneId is its third space-separated token, or
     * an empty string when the entry has fewer than three tokens. Only the Calendar payload reads
     * timeZoneId.
     */
    private var timeZoneEntry: String? = null
    private var timeZoneId: String? = null
    /**
     * Filled from place details as decimal strings, then copied into secondaryInput and
     * tertiaryInput. The GEO payload reads those inputs, so edits made by hand after a place pick
     * take effect.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * Readable start and end times for the Calendar summary. They keep their previous values when
     * a later parse fails.
     */
    private var formattedStartTime: String? = null
    private var formattedEndTime: String? = null
    /**
     * Created in init. setupTimeZoneSpinner and its listener dereference preferences with !!, so
     * they depend on init having run first.
     */
    private var historyRepository: HistoryRepository? = null
    private var binding: CreateQrBinding? = null
    private var preferences: AppPreferences? = null

    /**
     * Asks for READ_CONTACTS alone. The answer arrives in onRequestPermissionsResult carrying
     * permissionCode, which decides whether the Contact or the SMS pick resumes.
     */
    private fun requestReadContactsPermission(permissionCode: Int) {
        ActivityCompat.requestPermissions(
            this, arrayOf<String>(android.Manifest.permission.READ_CONTACTS),
            permissionCode
        )
    }

    /**
     * Queries the history by content in doInBackground and reports through onPostExecute on the
     * main thread, so the callback may touch views. A null repository yields a null result, which
     * is reported as not a duplicate.
     */
    @SuppressLint("StaticFieldLeak")
    private fun checkDuplicateAsync(qrValue: String, callback: DuplicateCheckCallback) {
        object : AsyncTask<List<QrHistoryItem>, Void, List<QrHistoryItem>?>() {
            override fun doInBackground(vararg qrHistoryItems: List<QrHistoryItem>): List<QrHistoryItem>? {
                return historyRepository?.getByContent(qrValue)
            }

            override fun onPostExecute(result: List<QrHistoryItem>?) {
                // One or more matching items means duplicate; null or an empty list means not.
                if (result != null && result.size > 0) {
                    callback.onResult(true)
                } else {
                    callback.onResult(false)
                }
                super.onPostExecute(result)
            }
        }.execute()
    }

    /**
     * Opens a date picker at today's date and hands dateCode (0 start, 1 end) on unchanged to
     * showTimePicker, which writes the finished text into the matching field. Example: day 5 and
     * zero-based month 2 give dateText 05-03-<year>, because the month is shifted by one and both
     * parts are padded to two digits.
     */
    private fun showDatePicker(dateCode: Int) {
        // A fresh Calendar is made on each open, so both pickers start from the current moment
        // rather than from an earlier pick.
        calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                val monthVal = if ((month + 1) < 10) "0" + (month + 1) else (month + 1).toString()
                val dayVal = if (day < 10) "0$day" else day.toString()
                dateText = "$dayVal-$monthVal-$year"
                showTimePicker(dateCode)
            },
            calendar!!.get(Calendar.YEAR),
            calendar!!.get(Calendar.MONTH),
            calendar!!.get(Calendar.DAY_OF_MONTH)
        )
        // Only the end picker gets a lower bound, one second before the current time. Today and
        // later dates stay selectable there, while the start picker also accepts past dates.
        if (dateCode == 1) {
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        }
        datePickerDialog.show()
    }

    /**
     * Opens a 24-hour time picker at the hour and minute of the calendar captured when the date
     * picker opened. It then writes dateText plus the zero-padded time into the start or end
     * field. Example: 9:07 with dateText 05-03-<year> gives 05-03-<year> 09:07.
     */
    private fun showTimePicker(timeCode: Int) {
        hourOfDay = calendar!!.get(Calendar.HOUR_OF_DAY)
        minuteOfHour = calendar!!.get(Calendar.MINUTE)
        val timePickerDialog =
            TimePickerDialog(
                this, { timePicker, hour, minute ->
                    hourOfDay = hour
                    minuteOfHour = minute
                    // hourOfDay and minuteOfHour were just set to hour and minute, so the padded
                    // values equal the picked ones. Hour 9 becomes 09 and hour 14 stays 14.
                    val hourVal = if (hour < 10) "0$hourOfDay" else hour.toString()
                    val minuteVal = if (minute < 10) "0$minuteOfHour" else minute.toString()
                    println("CreateQRActivity.onTimeSet $hourVal $minuteVal")
                    // Any timeCode other than 0 or 1 writes nothing.
                    when (timeCode) {
                        0 -> startTimeInput!!.setText("$dateText $hourVal:$minuteVal")
                        1 -> endTimeInput!!.setText("$dateText $hourVal:$minuteVal")
                    }
                },
                hourOfDay,
                minuteOfHour,
                true
            )
        timePickerDialog.show()
    }

    /**
     * Uses the country list from RegionLists. Picking an entry copies it into the country input
     * of the Address form.
     */
    private fun setupCountrySpinner() {
        // The lookup may yield null for this id, so the adapter and listener are set with safe
        // calls, unlike the time-zone spinner below.
        val spinner =
            findViewById<Spinner>(R.id.country_spinner)
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, RegionLists.getCountries())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner?.adapter = adapter
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // position indexes a fresh getCountries() result, so that list must come back in
                // the same order it had when it was handed to the adapter.
                countryInput?.setText(RegionLists.getCountries()[position])
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Uses the time-zone list from RegionLists and keeps timeZoneEntry and timeZoneId in step with
     * the selection.
     */
    private fun setupTimeZoneSpinner() {
        // Restores the saved index, sets timeZoneEntry and derives timeZoneId at once, so a
        // Calendar code made without touching the spinner still has an id. The listener later
        // stores each new selection back into preferences.
        val spinner =
            findViewById<Spinner>(R.id.time_zone_spinner)
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            RegionLists.getTimeZones()
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        // The stored index must lie inside the time-zone list, otherwise get throws here during
        // setupViews.
        spinner.setSelection(preferences!!.getTimeZoneIndex())
        timeZoneEntry =
            RegionLists.getTimeZones().get(preferences!!.getTimeZoneIndex())
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // The index is saved before the id is derived, so the next launch restores the
                // selection even when the derivation below fails.
                preferences!!.setTimeZoneIndex(position)
                timeZoneEntry =
                    RegionLists.getTimeZones().get(position)
                // Splits on single spaces and takes the token at index 2. An entry with fewer than
                // three tokens throws; the exception is swallowed and the id becomes an empty
                // string.
                var timeZoneVal = ""
                try {
                    timeZoneVal =
                        timeZoneEntry!!.split(" ").toTypedArray()[2]
                } catch (ex: Exception) {
                }
                timeZoneId = timeZoneVal
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Same derivation as in the listener, applied to the restored entry. The println calls
        // only log.
        var zoneVal = ""
        try {
            println("CreateQRActivity.setCountryTime $timeZoneEntry")
            zoneVal = timeZoneEntry!!.split(" ").toTypedArray()[2]
            println("CreateQRActivity.setCountryTime $zoneVal")
        } catch (ex: Exception) {
        }
        timeZoneId = zoneVal
    }

    /**
     * Returns null until inflateBinding has created the binding.
     */
    override fun getRootView(): View? {
        return binding?.root
    }


    /**
     * Creates the repository and preferences, sets up the toolbar with an up arrow and looks up
     * every view. The if-else chain below then configures the form for exactly one type.
     */
    private fun init() {
        historyRepository = HistoryRepository(this)
        preferences = AppPreferences(this)

        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        topRow = findViewById<RelativeLayout>(R.id.top_row)
        secondRow = findViewById<RelativeLayout>(R.id.second_row)
        thirdRow = findViewById<RelativeLayout>(R.id.third_row)
        calendarStartRow =
            findViewById<RelativeLayout>(R.id.calendar_start_row)
        calendarEndRow =
            findViewById<RelativeLayout>(R.id.calendar_end_row)
        addressExtraRow =
            findViewById<RelativeLayout>(R.id.address_extra_row)
        addressMiscRow = findViewById<RelativeLayout>(R.id.address_misc_row)
        extraRowOne = findViewById<RelativeLayout>(R.id.extra_row_one)
        geoRow = findViewById<RelativeLayout>(R.id.geo_row)
        extraRowTwo = findViewById<RelativeLayout>(R.id.extra_row_two)
        extraRowThree = findViewById<RelativeLayout>(R.id.extra_row_three)
        extraRowFour = findViewById<RelativeLayout>(R.id.extra_row_four)
        contactRow = findViewById<RelativeLayout>(R.id.contact_row)

        nameInput = findViewById<EditText>(R.id.name_input)
        secondaryInput = findViewById<EditText>(R.id.secondary_input)
        tertiaryInput = findViewById<EditText>(R.id.tertiary_input)
        startTimeInput = findViewById<EditText>(R.id.start_time_input)
        endTimeInput = findViewById<EditText>(R.id.end_time_input)
        organizationInput =
            findViewById<EditText>(R.id.organization_input)
        addressInput = findViewById<EditText>(R.id.address_input)
        urlInput = findViewById<EditText>(R.id.url_input)
        zipInput = findViewById<EditText>(R.id.zip_input)
        cityInput = findViewById<EditText>(R.id.city_input)
        countryInput = findViewById<EditText>(R.id.country_input)

        firstLabel = findViewById<TextView>(R.id.first_label)
        secondLabel = findViewById<TextView>(R.id.second_label)
        thirdLabel = findViewById<TextView>(R.id.third_label)
        fourthLabel = findViewById<TextView>(R.id.fourth_label)
        fifthLabel = findViewById<TextView>(R.id.fifth_label)
        sixthLabel = findViewById<TextView>(R.id.sixth_label)

        titleText = findViewById<TextView>(R.id.title_text)

        placesAutoComplete =
            findViewById<AutoCompleteTextView>(R.id.places_auto_complete)
        generateButton = findViewById<Button>(R.id.generate_button)

        pickContactButton =
            findViewById<Button>(R.id.pick_contact_button)
        // Without extras no branch runs, so no row, label or generate listener is set up.
        val extras = intent.extras
        if (extras != null) {
            selectedPosition = extras.getInt("position")
            // Address builds a vCard from seven required fields plus the optional organization and
            // URL.
            if (selectedPosition == QrType.Address.pos) {
                titleText?.text = resources.getString(R.string.address)
                topRow?.visibility = View.VISIBLE
                secondRow?.visibility = View.VISIBLE
                thirdRow?.visibility = View.VISIBLE

                addressExtraRow?.visibility = View.VISIBLE
                addressMiscRow?.visibility = View.VISIBLE
                extraRowOne?.visibility = View.VISIBLE
                extraRowTwo?.visibility = View.VISIBLE
                extraRowThree?.visibility = View.VISIBLE
                extraRowFour?.visibility = View.VISIBLE

                // The phone field gets a numeric keyboard and the email field an email keyboard.
                // This only shapes input; validation happens on click.
                secondaryInput?.inputType = InputType.TYPE_CLASS_NUMBER
                tertiaryInput?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS

                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.full_name))
                secondLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.phone))
                thirdLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.email_address))
                fourthLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.address))
                fifthLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.zip_code))
                sixthLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.city))

                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener(View.OnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_ADDRESS_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    // Fields are checked in the order name, phone, email, address, zip, city,
                    // country. The first failure marks that field and returns, so only one error
                    // shows per click.
                    if (nameInput?.length() == 0) {
                        showInputError(nameInput, "Enter Name")
                        return@OnClickListener
                    }
                    val email = tertiaryInput?.text.toString()
                    val phone = secondaryInput?.text.toString()
                    // Only length is tested. Any phone of five or more characters passes, and
                    // anything shorter, empty included, is rejected.
                    if ((phone.isEmpty()) || phone.length < 5) {
                        showInputError(secondaryInput, "Enter Valid phone number!")
                        return@OnClickListener
                    }
                    if ((email.isEmpty()) || !ImageStorage.isValidEmail(email)) {
                        showInputError(tertiaryInput, "Enter Valid email address!")
                        return@OnClickListener
                    }
                    if (addressInput?.length() == 0) {
                        showInputError(addressInput, "Enter Address")
                        return@OnClickListener
                    }
                    if (zipInput?.length() == 0) {
                        showInputError(zipInput, "Enter Valid ZipCode")
                        return@OnClickListener
                    }
                    if (cityInput?.length() == 0) {
                        showInputError(cityInput, "Enter City")
                        return@OnClickListener
                    }
                    if (countryInput?.length() == 0) {
                        showInputError(countryInput, "Enter Country")
                        return@OnClickListener
                    }
                    // vCard 3.0 payload. Work voice and fax phones are written with empty values.
                    // The ADR components are filled as ";;address;city;;zip;country" (no region).
                    qrData = """
                                                BEGIN:VCARD
                                                VERSION:3.0
                                                N:;
                                                FN:${nameInput?.text}
                                                ORG:${organizationInput?.text}
                                                TEL;WORK;VOICE:
                                                TEL;CELL:${secondaryInput?.text}
                                                TEL;FAX:
                                                ADR:;;${addressInput?.text};${cityInput?.text};;${zipInput?.text};${countryInput?.text}
                                                EMAIL;WORK;INTERNET:${tertiaryInput?.text}
                                                URL:${urlInput?.text}
                                                END:VCARD
                                                """.trimIndent()
                    // The summary has one line per field. The organization line appears only when
                    // that field has text, while the URL line is kept even when empty.
                    qrContent =
                        if (organizationInput?.length() != 0) {
                            """
                                                    ${nameInput?.text}
                                                     ${organizationInput?.text}
                                                     ${secondaryInput?.text}
                                                     ${addressInput?.text}
                                                     ${cityInput?.text}
                                                     ${zipInput?.text}
                                                     ${countryInput?.text}
                                                     ${tertiaryInput?.text}
                                                     ${urlInput?.text}
                                                     """.trimIndent()
                        } else {
                            """
                                                     ${nameInput?.text}
                                                     ${secondaryInput?.text}
                                                     ${addressInput?.text}
                                                     ${cityInput?.text}
                                                     ${zipInput?.text}
                                                     ${countryInput?.text}
                                                     ${tertiaryInput?.text}
                                                     ${urlInput?.text}
                                                     """.trimIndent()
                        }
                    // A null bitmap gets a toast. An exception is only printed, so the user sees
                    // no message for it.
                    try {
                        qrBitmap = ImageStorage.generateBarcode(
                            qrData, BarcodeFormat.QR_CODE
                        )
                        if (qrBitmap != null) {
                            saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "Address", qrData)
                        } else {
                            showToast(resources.getString(R.string.goes_wrong_try_again))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                })
            } else if (selectedPosition == QrType.Email.pos) {
                // Email builds a MATMSG payload from recipient, subject and message.
                titleText?.text = resources.getString(R.string.email)
                topRow?.visibility = View.VISIBLE
                secondRow?.visibility = View.VISIBLE
                thirdRow?.visibility = View.VISIBLE

                nameInput?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.email_address))
                secondLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.subject))
                thirdLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.message))

                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener(View.OnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_EMAIL_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    val email = nameInput?.text.toString()
                    // The recipient is validated first. Only after that must subject and message
                    // be nonempty.
                    if ((email.isNotEmpty()) && ImageStorage.isValidEmail(email)) {
                        if (secondaryInput?.length() == 0) {
                            showInputError(secondaryInput, "Enter Text")
                            return@OnClickListener
                        }
                        if (tertiaryInput?.length() == 0) {
                            showInputError(tertiaryInput, "Enter Text")
                            return@OnClickListener
                        }
                        val mailToString = "TO:" + nameInput?.text + ';'
                        val subjectString = "SUB:" + secondaryInput?.text + ';'
                        val bodyString = "BODY:" + tertiaryInput?.text + ';'
                        // Example: recipient R, subject S and message M give
                        // MATMSG:TO:R;SUB:S;BODY:M; with each field inserted as typed.
                        qrData = "MATMSG:$mailToString$subjectString$bodyString"
                        qrContent = """
                                ${nameInput?.text}
                                ${secondaryInput?.text}
                                ${tertiaryInput?.text}
                                """.trimIndent()
                        try {
                            qrBitmap = ImageStorage.generateBarcode(qrData, BarcodeFormat.QR_CODE)
                            if (qrBitmap != null) {
                                saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "Email", qrData)
                            } else {
                                showToast(resources.getString(R.string.goes_wrong_try_again))
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        showInputError(nameInput, "Enter Valid email address")
                    }
                })
            } else if (selectedPosition == QrType.Product.pos) {
                // Product encodes the number as an EAN-13 barcode instead of a QR code.
                titleText?.text = resources.getString(R.string.product)
                topRow?.visibility = View.VISIBLE
                nameInput?.inputType = InputType.TYPE_CLASS_NUMBER
                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.product_number))
                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener(View.OnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_PRODUCT_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    // Only an entry of exactly 13 characters passes, so the zero-length test is
                    // already covered by the length test. The numeric keyboard is the only
                    // restraint on which characters are entered.
                    if ((nameInput?.length() == 0) ||
                        nameInput?.length() != 13
                    ) {
                        showInputError(nameInput, "Enter Valid Product No")
                        return@OnClickListener
                    }
                    // For Product, URL and Text, the summary and the payload are the same string.
                    qrContent = nameInput?.text.toString()
                    qrData = nameInput?.text.toString()
                    try {
                        qrBitmap = ImageStorage.generateBarcode(
                            qrData, BarcodeFormat.EAN_13
                        )
                        if (qrBitmap != null) {
                            saveQrCode(qrBitmap!!, BarcodeFormat.EAN_13.name, qrContent, "Product", qrData)
                        } else {
                            showToast(resources.getString(R.string.goes_wrong_try_again))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                })
            } else if (selectedPosition == QrType.URL.pos) {
                // URL encodes the entered text as it stands once it passes the check below.
                titleText?.text = resources.getString(R.string.url)
                topRow?.visibility = View.VISIBLE
                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.url))
                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_URL_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    // Rejects empty input and any input for which all five contains checks are false.
                    // One passing check is enough.
                    if ((nameInput?.length() == 0) ||
                        (!nameInput?.text.toString().contains("http://") &&
                                !nameInput?.text.toString().contains("https://") &&
                                !nameInput?.text.toString().contains("www.") &&
                                !nameInput?.text.toString().contains("https://www") &&
                                !nameInput?.text.toString().contains(".com"))
                    ) {
                        showInputError(nameInput, "Enter Valid Url Address!")
                        return@setOnClickListener
                    }
                    qrContent = nameInput?.text.toString()
                    qrData = nameInput?.text.toString()

                    try {
                        qrBitmap = ImageStorage.generateBarcode(qrData, BarcodeFormat.QR_CODE)
                        if (qrBitmap != null) {
                            saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "URL", qrData)
                        } else {
                            showToast(resources.getString(R.string.goes_wrong_try_again))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } else if (selectedPosition == QrType.Text.pos) {
                // Text accepts any nonempty input.
                titleText?.text = resources.getString(R.string.text)
                topRow?.visibility = View.VISIBLE
                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.text))
                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_TEXT_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    if (nameInput?.length() == 0) {
                        showInputError(nameInput, "Please Enter Text")
                        return@setOnClickListener
                    }
                    qrContent = nameInput?.text.toString()
                    qrData = nameInput?.text.toString()
                    try {
                        qrBitmap = ImageStorage.generateBarcode(qrData, BarcodeFormat.QR_CODE)
                        if (qrBitmap != null) {
                            saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "Text", qrData)
                        } else {
                            showToast(resources.getString(R.string.goes_wrong_try_again))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } else if (selectedPosition == QrType.GEO.pos) {
                // GEO shows the place search plus the latitude and longitude rows. The coordinates
                // come from a place pick or are typed by hand.
                titleText?.text = resources.getString(R.string.geo)
                geoRow?.visibility = View.VISIBLE
                secondRow?.visibility = View.VISIBLE
                thirdRow?.visibility = View.VISIBLE
                secondLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.latitude))
                thirdLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.longitude))
                generateButton?.visibility = View.VISIBLE

                // The places client is built with the API key from resources. It serves both the
                // autocomplete suggestions and the detail fetch below.
                val placesClient = PlaceAPI.Builder()
                    .apiKey(resources.getString(R.string.location_api_key))
                    .build(this)

                placesAutoComplete?.setAdapter(
                    PlacesAutoCompleteAdapter(this, placesClient)
                )

                // Picking a suggestion replaces the field text with its description and fetches
                // its details by id. PlaceDetailsHandler then fills latitude and longitude.
                placesAutoComplete?.onItemClickListener =
                    AdapterView.OnItemClickListener { adapterView: AdapterView<*>, view: View?, position: Int, id: Long ->
                        val place = adapterView.getItemAtPosition(position) as Place
                        placesAutoComplete?.setText(place.description)
                        println("CreateQRActivity.init " + place.description + " " + place.id)
                        placesClient.fetchPlaceDetails(
                            place.id,
                            PlaceDetailsHandler(this@CreateQRActivity)
                        )
                    }

                generateButton?.setOnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_GEO_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    // Generation is refused without a network, even when both coordinates were
                    // typed by hand.
                    if (ImageStorage.isNetworkAvailable(this@CreateQRActivity)) {
                        if (placesAutoComplete?.length() == 0) {
                            placesAutoComplete?.requestFocus()
                            placesAutoComplete?.error = "Please Enter Address!"
                            return@setOnClickListener
                        }
                        // Empty coordinates end the click silently, with no field error or toast.
                        if (secondaryInput?.length() == 0) {
                            return@setOnClickListener
                        }
                        if (tertiaryInput?.length() == 0) {
                            return@setOnClickListener
                        }
                        // Coordinates are not checked as numbers. Example: 12.5 and 7.25 give the
                        // summary 12.5,7.25 and the payload geo:12.5,7.25.
                        qrContent = secondaryInput?.text.toString() + "," + tertiaryInput?.text.toString()
                        qrData = "geo:" + secondaryInput?.text.toString() + "," + tertiaryInput?.text.toString()
                        try {
                            qrBitmap = ImageStorage.generateBarcode(qrData, BarcodeFormat.QR_CODE)
                            if (qrBitmap != null) {
                                saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "GEO", qrData)
                            } else {
                                showToast(resources.getString(R.string.goes_wrong_try_again))
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        showToast(resources.getString(R.string.check_internet))
                    }
                }
            } else if (selectedPosition == QrType.Contact.pos) {
                // Contact encodes a tel: entry with the name on the next line. The pick button
                // fills name and number from the address book.
                titleText?.text = resources.getString(R.string.contact)
                contactRow?.visibility = View.VISIBLE
                topRow?.visibility = View.VISIBLE
                secondRow?.visibility = View.VISIBLE
                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.name))
                secondLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.contact))
                secondaryInput?.inputType = InputType.TYPE_CLASS_NUMBER
                generateButton?.visibility = View.VISIBLE
                pickContactButton?.setOnClickListener(View.OnClickListener {
                    pickContact(contactPickRequestCode)
                })
                generateButton?.setOnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_CONTACT_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    if (nameInput?.length() == 0) {
                        showInputError(nameInput, "Please Enter Name")
                        return@setOnClickListener
                    }
                    if (secondaryInput?.length() == 0) {
                        showInputError(secondaryInput, "Please Enter Valid Number!")
                        return@setOnClickListener
                    }
                    // Numbers of one to four characters are rejected here. Empty input was
                    // rejected just above, so five characters is the minimum.
                    if ((secondaryInput?.length() != 0) && secondaryInput?.length()!! < 5) {
                        showInputError(secondaryInput, "Please Enter Valid Number!")
                        return@setOnClickListener
                    }
                    qrContent = """
                            ${secondaryInput?.text}
                            ${nameInput?.text}
                            """.trimIndent()
                    // Example: number 12345 and name N give the payload tel:12345 with N on the
                    // next line, and the summary 12345 with N on the next line.
                    qrData = """
                            tel:${secondaryInput?.text}
                            ${nameInput?.text}
                            """.trimIndent()
                    try {
                        qrBitmap = ImageStorage.generateBarcode(qrData, BarcodeFormat.QR_CODE)
                        if (qrBitmap != null) {
                            saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "Contact", qrData)
                        } else {
                            showToast(resources.getString(R.string.goes_wrong_try_again))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } else if (selectedPosition == QrType.SMS.pos) {
                // SMS uses nameInput for the phone number and secondaryInput for the message. The
                // pick button fills only the number.
                titleText?.text = resources.getString(R.string.sms)
                contactRow?.visibility = View.VISIBLE
                topRow?.visibility = View.VISIBLE
                secondRow?.visibility = View.VISIBLE
                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.phone_number))
                secondLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.sms))
                nameInput?.inputType = InputType.TYPE_CLASS_NUMBER
                generateButton?.visibility = View.VISIBLE
                pickContactButton?.setOnClickListener(View.OnClickListener {
                    pickContact(smsPickRequestCode)
                })
                generateButton?.setOnClickListener(View.OnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_SMS_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    // Fewer than five characters, empty included, is rejected.
                    if ((nameInput?.length()!!) < 5) {
                        showInputError(nameInput, "Please Enter Valid Number!")
                        return@OnClickListener
                    }
                    if (secondaryInput?.length() == 0) {
                        showInputError(secondaryInput, "Please Enter Text")
                        return@OnClickListener
                    }
                    qrContent = """
                            ${nameInput?.text}
                            ${secondaryInput?.text}
                            """.trimIndent()
                    // Example: number 12345 and message Hi give smsto:12345:Hi.
                    qrData = "smsto:" + nameInput?.text + ':' + secondaryInput?.text
                    try {
                        qrBitmap = ImageStorage.generateBarcode(qrData, BarcodeFormat.QR_CODE)
                        if (qrBitmap != null) {
                            saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "SMS", qrData)
                        } else {
                            showToast(resources.getString(R.string.goes_wrong_try_again))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                })
            } else if (selectedPosition == QrType.Calendar.pos) {
                // Calendar needs a description plus start and end fields filled through the
                // pickers.
                titleText?.text = resources.getString(R.string.calendar)
                topRow?.visibility = View.VISIBLE
                calendarStartRow?.visibility = View.VISIBLE
                calendarEndRow?.visibility = View.VISIBLE
                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.description))
                generateButton?.visibility = View.VISIBLE
                // Tapping a time field opens the date picker. Its callback opens the time picker,
                // and only that second step writes the field.
                startTimeInput?.setOnClickListener(View.OnClickListener {
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    showDatePicker(0)
                })
                endTimeInput?.setOnClickListener(View.OnClickListener {
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    showDatePicker(1)
                })
                generateButton?.setOnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_CALENDAR_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    if (nameInput?.length() == 0) {
                        showInputError(nameInput, "Please Enter Description")
                        return@setOnClickListener
                    }
                    if (startTimeInput?.length() == 0) {
                        showInputError(startTimeInput, "Please Select Date")
                        return@setOnClickListener
                    }
                    if (endTimeInput?.length() == 0) {
                        showInputError(endTimeInput, "Please Select Date")
                        return@setOnClickListener
                    }
                    // The field text is split on the space, then the date on '-' and the time on
                    // ':'. Example: 05-03-<year> 09:07 gives day 5, month 2 after the zero-based
                    // shift, the year as typed, hour 9 and minute 7. A field not in that shape
                    // throws and lands in the outer catch.
                    try {
                        val startTimeArray =
                            startTimeInput?.text.toString().split(" ")
                                .toTypedArray()
                        val startDateArray =
                            startTimeArray[0].split("-").toTypedArray()
                        val startHourArray =
                            startTimeArray[1].split(":")
                                .toTypedArray()
                        val startDay = startDateArray[0].toInt()
                        val startMonth = startDateArray[1].toInt() - 1
                        val startYear = startDateArray[2].toInt()
                        val startHourVal = startHourArray[0].toInt()
                        val startMinuteVal = startHourArray[1].toInt()

                        val endTimeArray =
                            endTimeInput?.text.toString().split(" ").toTypedArray()
                        val endDateArray =
                            endTimeArray[0].split("-").toTypedArray()
                        val endHourArray =
                            endTimeArray[1].split(":").toTypedArray()

                        val endDay = endDateArray[0].toInt()
                        val endMonth = endDateArray[1].toInt() - 1
                        val endYear = endDateArray[2].toInt()
                        val endHourVal = endHourArray[0].toInt()
                        val endMinuteVal = endHourArray[1].toInt()

                        println("CreateQRActivity.onClick 1 > $startYear $startMonth $startDay")
                        println("CreateQRActivity.onClick 2 > $endYear $endMonth $endDay")

                        // The formatted text looks like yyyy-MM-ddTHH:mm:ss followed by a numeric
                        // offset. The code below cuts it at T and then at ':' to reuse the date
                        // and the hour and minute.
                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        // The Date objects are built in the device's default zone and printed in
                        // the zone named by timeZoneId. The hour and minute in DTSTART/DTEND are
                        // therefore shifted by the difference between the two zones, and the
                        // lines name that zone (TZID). An ID of "" or any unknown ID makes
                        // getTimeZone return GMT.
                        sdf.timeZone = TimeZone.getTimeZone(timeZoneId)
                        // Example of the shift: on a device two hours ahead of the selected zone,
                        // 09:07 prints as 07:07, and DTSTART then carries T070700.
                        val startTimeStamp = sdf.format(
                            Date(
                                startYear,
                                startMonth, startDay, startHourVal, startMinuteVal
                            )
                        )
                        println("CreateQRActivity.datePicker 1 > $startTimeStamp")

                        val endTimeStamp = sdf.format(
                            Date(
                                endYear,
                                endMonth, endDay, endHourVal, endMinuteVal
                            )
                        )
                        println("CreateQRActivity.datePicker 2 >$endTimeStamp")

                        // Index 0 holds the date with its year and index 1 the time with seconds
                        // and offset. Only the first two ':' pieces of index 1 are used.
                        val startTimeStampSplit =
                            startTimeStamp.split("T").toTypedArray()
                        val endTimeStampSplit =
                            endTimeStamp.split("T").toTypedArray()
                        println("CreateQRActivity.onTimeSet " + startTimeStampSplit[0] + " " + startTimeStampSplit[1])
                        // Date(int, ...) adds 1900 to the year, so it is taken off again after formatting
                        val startSplit = startTimeStampSplit[0].split("-").toTypedArray()
                        val finalStartYear = startSplit[0].toInt() - 1900
                        val endSplit = endTimeStampSplit[0].split("-").toTypedArray()
                        val finalEndYear = endSplit[0].toInt() - 1900

                        // Hour and minute come from the zone-shifted text. Seconds and offset are
                        // dropped, and DTSTART and DTEND append a literal 00 for seconds.
                        val startHourSplit =
                            startTimeStampSplit[1].split(":").toTypedArray()
                        val endHourSplit =
                            endTimeStampSplit[1].split(":").toTypedArray()

                        println("CreateQRActivity.onClick $finalStartYear${startSplit[1]}${startSplit[2]}T${startHourSplit[0]}${startHourSplit[1]}00Z")
                        // A second parse serves the readable summary. The field text is read in
                        // the device zone and printed in US English, so 05-03-<year> 09:07 becomes
                        // Mar 05, <year> 09:07:00 AM. No zone shift applies here, so the summary
                        // and the payload can show different hours.
                        try {
                            val start = startTimeInput?.text.toString()
                            val end = endTimeInput?.text.toString()
                            val sdfInput =
                                SimpleDateFormat("dd-MM-yyyy HH:mm")
                            val sdfOutput = SimpleDateFormat(
                                "MMM dd, yyyy hh:mm:ss a",
                                Locale.US
                            )
                            val dateStart = sdfInput.parse(start)
                            val dateEnd = sdfInput.parse(end)
                            if (dateStart != null) {
                                formattedStartTime = sdfOutput.format(dateStart)
                            }
                            if (dateEnd != null) {
                                formattedEndTime = sdfOutput.format(dateEnd)
                            }
                            println("CaptureActivity.onCreate $formattedStartTime $formattedEndTime")
                        } catch (ex: Exception) {
                            println("CaptureActivity.onCreate $ex")
                        }
                        qrContent = """
                                    ${nameInput?.text}
                                    $formattedStartTime
                                    $formattedEndTime
                                    """.trimIndent()
                        // The payload is a bare VEVENT with the description as SUMMARY and both
                        // times tagged with timeZoneId. Example: an unshifted start of day 05,
                        // month 03, 09:07 gives DTSTART;TZID=<id>:<year>0305T090700.
                        qrData = """
                                    BEGIN:VEVENT
                                    SUMMARY:${nameInput?.text}
                                    DTSTART;TZID=$timeZoneId:$finalStartYear${startSplit[1]}${startSplit[2]}T${startHourSplit[0]}${startHourSplit[1]}00
                                    DTEND;TZID=$timeZoneId:$finalEndYear${endSplit[1]}${endSplit[2]}T${endHourSplit[0]}${endHourSplit[1]}00
                                    END:VEVENT
                                    """.trimIndent()
                        qrBitmap = ImageStorage.generateBarcode(
                            qrData, BarcodeFormat.QR_CODE
                        )
                        if (qrBitmap != null) {
                            saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "Calendar", qrData)
                        } else {
                            showToast(resources.getString(R.string.goes_wrong_try_again))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } else if (selectedPosition == QrType.WIFI.pos) {
                // WIFI builds a WIFI:T:...;S:...;P:...; payload from encryption, network name and
                // password.
                titleText?.text = resources.getString(R.string.wifi)
                topRow?.visibility = View.VISIBLE
                secondRow?.visibility = View.VISIBLE
                thirdRow?.visibility = View.VISIBLE
                firstLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.encryption))
                secondLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.network_name))
                thirdLabel?.text = resources
                    .getString(R.string.enter_field_format, resources.getString(R.string.password))
                // The new filter array replaces any filters nameInput had and upper-cases what is
                // typed, so wpa becomes WPA.
                nameInput?.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener {
                    Analytics.logEvent(this, "CREATE_QR_WIFI_GENERATE")
                    ImageStorage.hideKeyboard(this@CreateQRActivity)
                    if (nameInput?.length() == 0) {
                        showInputError(nameInput, "Please Enter Encryption")
                        return@setOnClickListener
                    }
                    if (secondaryInput?.length() == 0) {
                        showInputError(secondaryInput, "Please Enter Network Name")
                        return@setOnClickListener
                    }
                    if (tertiaryInput?.length() == 0) {
                        showInputError(tertiaryInput, "Please Enter Password")
                        return@setOnClickListener
                    }
                    // The summary leaves out the password, and the summary is the duplicate key.
                    // Two codes that differ only in password therefore count as duplicates.
                    qrContent = """
                                ${nameInput?.text}
                                ${secondaryInput?.text}
                                """.trimIndent()
                    // Example: WPA, network N and password P give WIFI:T:WPA;S:N;P:P;.
                    qrData = ("WIFI:T:" + nameInput?.text + ';'
                            + "S:" + secondaryInput?.text + ';'
                            + "P:" + tertiaryInput?.text + ';')

                    try {
                        qrBitmap = ImageStorage.generateBarcode(qrData, BarcodeFormat.QR_CODE)
                        if (qrBitmap != null) {
                            saveQrCode(qrBitmap!!, BarcodeFormat.QR_CODE.name, qrContent, "WIFI", qrData)
                        } else {
                            showToast(resources.getString(R.string.goes_wrong_try_again))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Chooses the dialog header by shouldShowRationale. On Grant, a false rationale opens this
     * app's details page in system settings, where the permission must be switched on by hand. A
     * true rationale asks again with the same code, which returns to onRequestPermissionsResult.
     * Deny only closes the dialog.
     */
    private fun showPermissionRationale(permissions: Array<String>, callBackCode: Int) {
        var permissionText = resources.getString(R.string.settings_permission_header)
        if (shouldShowRationale(permissions)) {
            permissionText = resources.getString(R.string.permission_header)
        }
        showPermissionDialog(permissionText, "Grant", "Deny", object : BaseActivity.PermissionDialogListener {
            override fun onGranted(di: DialogInterface?) {
                if (!shouldShowRationale(permissions)) {
                    val intent = Intent()
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivity(intent)
                } else {
                    requestReadContactsPermission(callBackCode)
                }
                di?.dismiss()
            }

            override fun onDenied(di: DialogInterface?) {
                di?.dismiss()
            }
        })
    }

    /**
     * Runs the duplicate check on qrContent and continues in its callback on the main thread. A
     * duplicate only gets a toast, and the activity stays open. Otherwise the bitmap is written to
     * storage and an item is inserted holding the path, format name, summary, payload, type label
     * and creation time. Listeners are then notified, the result screen opens as a new code and
     * the activity finishes.
     */
    private fun saveQrCode(qrBitmap: Bitmap, barcodeFormat: String, qrContent: String, qrType: String, qrData: String) {
        checkDuplicateAsync(qrContent, object : DuplicateCheckCallback {
            override fun onResult(isDuplicate: Boolean) {
                if (isDuplicate) {
                    showToast(resources.getString(R.string.duplicate_prevent_text))
                } else {
                    val filePath = ImageStorage.saveBitmap(this@CreateQRActivity, qrBitmap)
                    val qrHistoryItem = QrHistoryItem()
                    qrHistoryItem.setContent(qrContent)
                    qrHistoryItem.setFormat(barcodeFormat)
                    qrHistoryItem.setCreatedAt(System.currentTimeMillis())
                    qrHistoryItem.setImagePath(filePath)
                    qrHistoryItem.setType(qrType)
                    qrHistoryItem.setData(qrData)
                    qrHistoryItem.setFavorite(false)
                    // With a null repository the insert is skipped, but the result screen still
                    // opens.
                    historyRepository?.insert(qrHistoryItem)
                    ImageStorage.notifyHistoryChanged(this@CreateQRActivity)
                    openScanResult(qrHistoryItem, false, newQrCode = true)
                    showToast(resources.getString(R.string.qr_created_successfully))
                    finish()
                }
            }
        })
    }

    /**
     * An inner class, so it writes the activity's latitude and longitude fields directly. The
     * input updates run inside runOnUiThread, which runs them at once on the main thread and posts
     * them otherwise.
     */
    private inner class PlaceDetailsHandler(var activity: CreateQRActivity) : OnPlacesDetailsListener {
        override fun onPlaceDetailsFetched(placeDetails: PlaceDetails) {
            println("CreateQRActivity.onPlaceDetailsFetched " + placeDetails.lat + " " + placeDetails.lng)
            latitude = placeDetails.lat.toString()
            longitude = placeDetails.lng.toString()
            activity.runOnUiThread(Runnable {
                secondaryInput?.setText(latitude)
                tertiaryInput?.setText(longitude)
            })
        }

        /**
         * A failed detail fetch leaves the coordinate fields as they were and shows a toast.
         */
        override fun onError(errorMessage: String) {
            println("CreateQRActivity.onError $errorMessage")
            showToast(resources.getString(R.string.goes_wrong_try_again))
        }
    }

    /**
     * Without READ_CONTACTS it only asks for the permission, and the pick resumes from
     * onRequestPermissionsResult. With the permission it opens the phone-number picker. The
     * request code travels through both paths, so the result lands in the right form.
     */
    private fun pickContact(requestCode: Int) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.READ_CONTACTS
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestReadContactsPermission(requestCode)
        } else {
            // Phone.CONTENT_URI limits the picker to phone-number rows, and the returned URI is
            // queried later for NUMBER and DISPLAY_NAME.
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Must run before getRootView is used, since getRootView reads binding.
     */
    override fun inflateBinding() {
        binding = CreateQrBinding.inflate(layoutInflater)
    }

    /**
     * init() must run first. It creates preferences, which setupTimeZoneSpinner dereferences with
     * !!, and it looks up countryInput, which setupCountrySpinner's listener writes to.
     */
    override fun setupViews() {
        init()
        setupTimeZoneSpinner()
        setupCountrySpinner()
    }

    /**
     * The up arrow closes the activity, and the event is still passed on to super.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * For either request code, a grant opens the phone-number picker with that same code. A
     * denial, or an empty result array from an interrupted request, shows the rationale dialog
     * instead. Other codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == contactPickRequestCode) {
            if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    ), contactPickRequestCode
                )
            } else {
                showPermissionRationale(arrayOf(android.Manifest.permission.READ_CONTACTS), contactPickRequestCode)
            }
        } else if (requestCode == smsPickRequestCode) {
            if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    ), smsPickRequestCode
                )
            } else {
                showPermissionRationale(arrayOf(android.Manifest.permission.READ_CONTACTS), smsPickRequestCode)
            }
        }
    }

    /**
     * Only RESULT_OK is handled. Both branches read the row at the returned data URI: the Contact
     * branch copies number and display name, the SMS branch only the number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            if (requestCode == contactPickRequestCode) {
                val cursor = contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null
                )
                cursor!!.moveToFirst()
                cursor.close()
                try {
                    val cursorPhone = contentResolver.query(
                        intent!!.data!!,
                        null, null, null, null
                    )
                    // An empty cursor means there is no row for the chosen URI, so a toast asks
                    // for manual entry. A null data URI throws and is caught below.
                    if (cursorPhone!!.moveToFirst()) {
                        // getColumnIndex returns -1 for an absent column, and getString then
                        // throws into the catch.
                        val phoneIndex =
                            cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val nameIndex =
                            cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        // The number goes to secondaryInput and the name to nameInput, matching
                        // the Contact form's fields.
                        secondaryInput!!.setText(cursorPhone.getString(phoneIndex))
                        nameInput!!.setText(cursorPhone.getString(nameIndex))
                    } else {
                        showToast(" Sorry!! unable to add, please enter name and number for this contact ")
                    }
                    cursorPhone.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if (requestCode == smsPickRequestCode) {
                val cursor = contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null
                )
                cursor!!.moveToFirst()
                cursor.close()
                try {
                    val cursorPhone = contentResolver.query(
                        intent!!.data!!,
                        null, null, null, null
                    )
                    if (cursorPhone!!.moveToFirst()) {
                        val phone =
                            cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // In the SMS form nameInput is the phone-number field, so the number goes
                        // there.
                        nameInput!!.setText(phone)
                    } else {
                        showToast(" Sorry!! unable to add, please enter number for this sms ")
                    }
                    cursorPhone.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
