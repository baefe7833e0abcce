/*
 * Shows one stored QR or barcode entry and, in edit mode, lets the user rebuild it. setupViews
 * reads the QrHistoryItem from the intent, copies its barcode payload and display text into
 * barcodeResult and resultText, and calls showResult. showResult splits those strings by type,
 * fills the rows and wires per-type action buttons that hand off to ImageStorage. When
 * isEditEnable is set, setupFields also relabels the rows and points the second button at one save
 * method per type. Each save method builds a new payload and display text, renders a bitmap, and
 * saveQrCode overwrites the same item and inserts it into history.
 */
package com.tools.qr.activities

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.net.wifi.WifiManager
import android.text.InputFilter
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import data.HistoryRepository
import utils.AppPreferences
import utils.ImageStorage
import utils.QrType
import utils.RegionLists
import com.google.android.material.appbar.MaterialToolbar
import com.google.zxing.BarcodeFormat
import com.tools.qr.base.BaseActivity
import com.zipoapps.premiumhelper.PremiumHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.ids.ViewIds as AppIds
import app.ids.StringIds as AppStrings
import app.res.DrawableRes
import app.ids.AppMenu as MenuRes
import viewbinding.ToolbarBannerBinding
import model.QrHistoryItem

class ScanResultActivity : BaseActivity() {
    private var closeLayout: LinearLayout? = null
    private var shareLayout: LinearLayout? = null
    private var openLayout: LinearLayout? = null
    private var copyLayout: LinearLayout? = null
    private var callLayout: LinearLayout? = null
    private var messageLayout: LinearLayout? = null
    private var emailLayout: LinearLayout? = null
    private var addAddressLayout: LinearLayout? = null
    private var smsLayout: LinearLayout? = null
    private var uriLayout: LinearLayout? = null
    private var calendarLayout: LinearLayout? = null
    private var wifiLayout: LinearLayout? = null
    private var editActionsLayout: LinearLayout? = null
    private var scanActionsLayout: LinearLayout? = null
    private var geoLayout: RelativeLayout? = null
    private var resultLayout: RelativeLayout? = null
    private var secondRowLayout: RelativeLayout? = null
    private var thirdRowLayout: RelativeLayout? = null
    private var startDateLayout: RelativeLayout? = null
    private var endDateLayout: RelativeLayout? = null
    private var descriptionLayout: RelativeLayout? = null
    private var addressRowLayout: RelativeLayout? = null
    private var websiteRowLayout: RelativeLayout? = null
    private var zipRowLayout: RelativeLayout? = null
    private var cityRowLayout: RelativeLayout? = null
    private var countryRowLayout: RelativeLayout? = null
    private var contactRowLayout: RelativeLayout? = null
    private var primaryInput: EditText? = null
    private var secondaryInput: EditText? = null
    private var tertiaryInput: EditText? = null
    private var startDateInput: EditText? = null
    private var endDateInput: EditText? = null
    private var organizationInput: EditText? = null
    private var addressInput: EditText? = null
    private var websiteInput: EditText? = null
    private var zipInput: EditText? = null
    private var cityInput: EditText? = null
    private var countryInput: EditText? = null
    private var editLabel: TextView? = null
    private var label1: TextView? = null
    private var label2: TextView? = null
    private var label3: TextView? = null
    private var label4: TextView? = null
    private var label5: TextView? = null
    private var label6: TextView? = null
    private var toolbar: MaterialToolbar? = null
    private lateinit var preferences: AppPreferences
    private var autoOpenLink = false
    private var autoCopy = false
    /**
     * Set in setupViews to the URL-encoded form of barcodeResult, for example "a b;c" becomes
     * "a+b%3Bc"; it stays null if encoding throws.
     */
    private var encodedResult: String? = null

    /**
     * Assigned once from the intent extra in setupViews and never replaced; saveQrCode mutates
     * this same object before inserting it.
     */
    private var qrItem: QrHistoryItem? = null
    private var historyRepository: HistoryRepository? = null
    /**
     * Read from the "isEditEnable" extra with a default of false; it decides whether setupViews
     * runs setupFields or disables every input.
     */
    private var isEditEnable = false
    private var binding: ToolbarBannerBinding? = null
    /**
     * Human-readable lines joined by "\n". showResult splits it into arrContent, and each save
     * method overwrites it before saveQrCode stores it as the item's result.
     */
    private var resultText = ""
    /**
     * The raw payload that is encoded into the image. showResult splits it by ";" for Email and
     * WIFI and by "\n" for Address. Each save method replaces it with the newly built payload.
     */
    private var barcodeResult = ""
    /**
     * The "dd-MM-yyyy" text written by onDateSet; onTimeSet appends the chosen time to it.
     */
    private var datePart = ""
    private var bitmap: Bitmap? = null
    /**
     * hour and minute seed the time dialog from calendar and are then overwritten with the picked
     * values in onTimeSet.
     */
    private var hour = 0
    private var minute = 0
    /**
     * Created fresh in showDatePicker. showTimePicker dereferences it with !!, so the date dialog
     * must always open before the time dialog.
     */
    private var calendar: Calendar? = null
    /**
     * timeZoneEntry is the chosen spinner text. timeZoneId is its third space-separated word, or
     * "" when there is none, and saveEvent uses it as the TZID and formatting zone.
     */
    private var timeZoneEntry: String? = null
    private var timeZoneId: String? = null
    /**
     * Filled by saveEvent in the "MMM dd, yyyy hh:mm:ss a" form that showResult parses back; a
     * failed parse leaves the earlier value.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    /******* Inflates the view binding  */
    override fun inflateBinding() {
        binding = ToolbarBannerBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Null until inflateBinding has run, since binding is only assigned there.
     */
    override fun getRootView(): View? {
        return binding?.root
    }

    /**
     * bindViews and bindListeners run before the intent is read, because showResult and
     * setupFields write into the fields they look up. Preferences are read once here, so a change
     * made elsewhere takes effect on the next launch.
     */
    override fun setupViews() {
        toolbar = findViewById(AppIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(DrawableRes.navigationIcon)
        }
        preferences = AppPreferences(this)
        historyRepository = HistoryRepository(this)
        autoOpenLink = preferences.isAutoOpenLinkOn()
        autoCopy = preferences.isAutoCopyOn()
        bindViews()
        bindListeners()
        val intent = getIntent()
        // The non-null cast throws if the extra is missing or is not a QrHistoryItem, so qrItem is
        // set from here on.
        qrItem = intent.getSerializableExtra("requestQRModel") as QrHistoryItem
        // toString on a null result produces the text "null", so a missing barcode or result
        // becomes that four-letter string rather than "".
        barcodeResult = qrItem?.getBarcode().toString()
        resultText = qrItem?.getResult().toString()
        val title = findViewById<TextView>(AppIds.titleText)
        title.text = qrItem?.getType()
        println("ScanResultActivity.initializeViews " + qrItem?.getResult())
        var fromDashboard = false
        try {
            encodedResult = URLEncoder.encode(barcodeResult, "UTF-8")
            println("ScanResultActivity.barcodeResult encode $encodedResult")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // A missing extra falls back to false, so plain view mode is the default.
        val extras = getIntent().extras
        if (extras != null) {
            isEditEnable = extras.getBoolean("isEditEnable", false)
            fromDashboard = extras.getBoolean("fromDashboard", false)
        }
        // Only an intent with newQrCode set to true triggers PremiumHelper's showHappyMoment.
        val extrasForInterstitial = getIntent().extras
        if (extrasForInterstitial != null) {
            val newQrCode = extrasForInterstitial.getBoolean("newQrCode", false)
            if (newQrCode) {
                PremiumHelper.getInstance().showHappyMoment(this, -1, 500, null)
            }
        }
        // showResult runs in both modes, so edit mode opens with the parsed values already in the
        // inputs; setupFields then changes the labels and visibility around them.
        showResult(qrItem?.getType())
        if (isEditEnable) {
            toolbar?.setTitle(resources.getString(AppStrings.edit_qr))
            editLabel?.visibility = View.VISIBLE
            editActionsLayout?.visibility = View.VISIBLE
            scanActionsLayout?.visibility = View.GONE
            // The type goes through toString, so a null type becomes "null" and matches no branch
            // in setupFields.
            setupFields(qrItem?.getType().toString())
            setupTimeZoneSpinner()
        } else {
            // In view mode each listed input is passed to disableEditing, so the parsed values are
            // shown but cannot be typed over.
            disableEditing(
                primaryInput
            )
            disableEditing(
                secondaryInput
            )
            disableEditing(
                tertiaryInput
            )
            disableEditing(
                organizationInput
            )
            disableEditing(
                addressInput
            )
            disableEditing(
                websiteInput
            )
            disableEditing(
                zipInput
            )
            disableEditing(
                cityInput
            )
            disableEditing(
                countryInput
            )
            // With the auto-open-link preference on, and only when opened from the dashboard, the
            // result is passed to openUrl. Any failure there is only logged.
            if (autoOpenLink && fromDashboard) {
                try {
                    ImageStorage.openUrl(this, resultText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // With the auto-copy preference on, the result text goes to the clipboard.
            if (autoCopy) {
                ImageStorage.copyToClipboard(this, resultText)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_scan_result, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Home closes the screen and consumes the event. For action_delete the dialog is shown and
        // the call still falls through to super.
        if (id == android.R.id.home) {

            finish()
            return true
        } else if (id == AppIds.action_delete) {
            showDeleteDialog()
        }

        return super.onOptionsItemSelected(item)
    }

    // Click listeners of views
    private fun bindListeners() {
        // The action layouts are looked up here rather than in bindViews. In this method
        // shareLayout copies the text, openLayout shares the image, copyLayout opens the image and
        // closeLayout saves and closes. showResult later wires the per-type layouts such as
        // callLayout and wifiLayout.
        closeLayout = findViewById<LinearLayout?>(AppIds.close_layout)
        shareLayout = findViewById<LinearLayout?>(AppIds.share_layout)
        openLayout = findViewById<LinearLayout?>(AppIds.open_layout)
        copyLayout = findViewById<LinearLayout?>(AppIds.copy_layout)
        callLayout = findViewById<LinearLayout?>(AppIds.call_layout)
        messageLayout = findViewById<LinearLayout?>(AppIds.message_layout)
        emailLayout = findViewById<LinearLayout?>(AppIds.email_layout)
        addAddressLayout = findViewById<LinearLayout?>(AppIds.add_address_layout)
        smsLayout = findViewById<LinearLayout?>(AppIds.sms_layout)
        uriLayout = findViewById<LinearLayout?>(AppIds.uri_layout)
        calendarLayout = findViewById<LinearLayout?>(AppIds.calendar_layout)
        wifiLayout = findViewById<LinearLayout?>(AppIds.wifi_layout)
        scanActionsLayout = findViewById<LinearLayout?>(AppIds.scan_actions_layout)
        editActionsLayout = findViewById<LinearLayout?>(AppIds.edit_actions_layout)
        binding?.firstButton?.setOnClickListener {
            closeScreen()
        }
        shareLayout?.setOnClickListener { copyResult() }
        openLayout?.setOnClickListener {
            shareQrCode()
        }
        copyLayout?.setOnClickListener { showQrImage() }
        closeLayout?.setOnClickListener { saveAndClose() }
    }

    /**
     * Yes goes to onDeleteConfirm and no goes to onDeleteCancel, which only cancels the dialog.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(
            this
        )

        builder.setTitle(
            resources.getString(
                AppStrings.delete_title
            )
        )
        builder.setMessage(resources.getString(AppStrings.delete_message)).setPositiveButton(
            resources.getString(AppStrings.yes)
        ) { dialog, which -> onDeleteConfirm(dialog, which) }.setNegativeButton(
            resources.getString(AppStrings.no)
        ) { dialog, which -> this.onDeleteCancel(dialog, which) }
        builder.create().show()
    }

    private fun onDeleteConfirm(dialog: DialogInterface, which: Int) {
        // The history row to delete is identified by the item's result text, not by its barcode.
        // The toast, the history-changed notice with deleted set to true, and finish then run
        // regardless.
        if (historyRepository != null) historyRepository!!.deleteQr(qrItem?.getResult().toString())
        showToast(resources.getString(AppStrings.image_delete))
        ImageStorage.notifyHistoryChanged(this, deleted = true)
        finish()
    }

    private fun onDeleteCancel(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /******* Method for bind views  */
    private fun bindViews() {
        // Every view field is nullable. Rows keep the visibility the layout gives them until
        // showResult or setupFields switches on only the rows that a type needs.
        resultLayout = findViewById<RelativeLayout?>(AppIds.result_layout)
        secondRowLayout = findViewById<RelativeLayout?>(AppIds.second_row_layout)
        thirdRowLayout = findViewById<RelativeLayout?>(AppIds.third_row_layout)
        startDateLayout = findViewById<RelativeLayout?>(AppIds.start_date_layout)
        endDateLayout = findViewById<RelativeLayout?>(AppIds.end_date_layout)
        descriptionLayout = findViewById<RelativeLayout?>(AppIds.description_layout)
        addressRowLayout = findViewById<RelativeLayout?>(AppIds.address_row_layout)
        websiteRowLayout = findViewById<RelativeLayout?>(AppIds.website_row_layout)
        geoLayout = findViewById<RelativeLayout?>(AppIds.geo_layout)
        zipRowLayout = findViewById<RelativeLayout?>(AppIds.zip_row_layout)
        cityRowLayout = findViewById<RelativeLayout?>(AppIds.city_row_layout)
        countryRowLayout = findViewById<RelativeLayout?>(AppIds.country_row_layout)
        contactRowLayout = findViewById<RelativeLayout?>(AppIds.contact_row_layout)
        primaryInput = findViewById<EditText?>(AppIds.primary_input)
        secondaryInput = findViewById<EditText?>(AppIds.secondary_input)
        tertiaryInput = findViewById<EditText?>(AppIds.tertiary_input)
        startDateInput = findViewById<EditText?>(AppIds.start_date_input)
        endDateInput = findViewById<EditText?>(AppIds.end_date_input)
        organizationInput = findViewById<EditText?>(AppIds.organization_input)
        addressInput = findViewById<EditText?>(AppIds.address_input)
        websiteInput = findViewById<EditText?>(AppIds.website_input)
        zipInput = findViewById<EditText?>(AppIds.zip_input)
        cityInput = findViewById<EditText?>(AppIds.city_input)
        countryInput = findViewById<EditText?>(AppIds.country_input)
        editLabel = findViewById<TextView?>(AppIds.edit_label)
        label1 = findViewById<TextView?>(AppIds.label1)
        label2 = findViewById<TextView?>(AppIds.label2)
        label3 = findViewById<TextView?>(AppIds.label3)
        label4 = findViewById<TextView?>(AppIds.label4)
        label5 = findViewById<TextView?>(AppIds.label5)
        label6 = findViewById<TextView?>(AppIds.label6)
    }

    /******* Shows the scanned content according to its QR type  */
    private fun showResult(resultType: String?) {
        // arrContent holds the display lines of resultText. String.split always returns at least
        // one element, so arrContent[0] always exists, possibly as "".
        val arrContent = resultText.split("\n").toTypedArray()
        // These loops only log each part; nothing is parsed here.
        try {
            for (i in arrContent.indices) {
                println("ScanResultActivity arrContent[" + i + "] = " + arrContent[i].trim { it <= ' ' } + ' ' + arrContent.size)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        val arrResultText = barcodeResult.split(";").toTypedArray()
        try {
            for (i in arrResultText.indices) {
                println("ScanResultActivity arrResultText[" + i + "] = " + arrResultText[i].trim { it <= ' ' } + ' ' + arrResultText.size)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // Address codes are parsed from the vCard lines of barcodeResult, not from resultText, so
        // the display text can change layout without affecting this parser.
        if (resultType == QrType.Address.toString()) {
            label1?.text = resources.getString(AppStrings.full_name)
            label2?.text = resources.getString(AppStrings.phone_number)
            label3?.text = resources.getString(AppStrings.email)
            emailLayout?.visibility = View.VISIBLE
            messageLayout?.visibility = View.VISIBLE
            callLayout?.visibility = View.VISIBLE
            addAddressLayout?.visibility = View.VISIBLE
            uriLayout?.visibility = View.VISIBLE

            var mailID = ""
            var cellNo = ""
            var add = ""
            var uri = ""
            var organization = ""
            var name = ""
            try {
                // Any exception while scanning the lines is only logged, and the fields found
                // before it keep their values.
                val cardLines = barcodeResult.split("\n").toTypedArray()
                for (i in cardLines.indices) {
                    println("ScanResultActivity.onClick [" + i + "] = " + cardLines[i].trim { it <= ' ' })
                    // contains is a substring test, and "N:" is checked first, so lines such as
                    // "BEGIN:VCARD", "VERSION:3.0", "N:;" and "FN:Ann Lee" all land in this
                    // branch. name ends up as the value of the last such line, which in
                    // saveAddress's layout is FN, giving "Ann Lee".
                    if (cardLines[i].contains("N:")) {
                        // Only the text between the first and second colon of a line is kept
                        // (a URL keeps all after the first colon).
                        // Kotlin's split keeps trailing empty parts, so a key with no value
                        // ("ORG:") yields "" rather than throwing.
                        name = cardLines[i].split(":").toTypedArray()[1]
                    } else if (cardLines[i].contains("FN:")) {
                        name = cardLines[i].split(":").toTypedArray()[1]
                    } else if (cardLines[i].contains("ORG:")) {
                        organization = cardLines[i].split(":").toTypedArray()[1]
                    } else if (cardLines[i].contains("INTERNET:")) {
                        mailID = cardLines[i].split(":").toTypedArray()[1]
                    } else if (cardLines[i].contains("CELL:")) {
                        cellNo = cardLines[i].split(":").toTypedArray()[1]
                    } else if (cardLines[i].contains("URL:")) {
                        uri = cardLines[i].substringAfter(":")
                    } else if (cardLines[i].contains("ADR:")) {
                        add = cardLines[i].split(":").toTypedArray()[1]
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var city = ""
            var zip = ""
            var country = ""
            try {
                println("ScanResultActivity.onClick " + add)
                val arrAdd = add.split(";").toTypedArray()
                for (i in arrAdd.indices) {
                    println(
                        "ScanResultActivity.onClick arrAdd[" + i + "] = " + arrAdd[i].trim { it <= ' ' }
                    )
                }
                // ADR holds ";;address;city;region;zip;country", as saveAddress writes it (older
                // codes have no region part). For ";;12 Main St;Springfield;;12345;Canada" add
                // becomes "12 Main St", city "Springfield", zip "12345" and country "Canada".
                add = arrAdd[2]
                // Zip and country are read from the end, so they stay correct with or without the
                // region part. With fewer than four parts one of these reads throws. add then keeps
                // the raw ADR value or the street, and city, zip and country stay empty.
                city = arrAdd[3]
                try {
                    zip = arrAdd[arrAdd.size - 2]
                    country = arrAdd[arrAdd.size - 1]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Name
            resultLayout?.visibility = View.VISIBLE
            primaryInput?.setText(name)
            // Contact no.
            secondRowLayout?.visibility = View.VISIBLE
            secondaryInput?.setText(cellNo)
            // Email
            thirdRowLayout?.visibility = View.VISIBLE
            tertiaryInput?.setText(mailID)
            // Organization
            if (organization.length > 0) {
                descriptionLayout?.visibility = View.VISIBLE
                organizationInput?.setText(organization)
            }
            // Address
            if (add.length > 0) {
                addressRowLayout?.visibility = View.VISIBLE
                addressInput?.setText(add)
            }
            // Website
            if (uri.length > 0) {
                websiteRowLayout?.visibility = View.VISIBLE
                websiteInput?.setText(uri)
            }
            // Postal code
            if (zip.length > 0) {
                zipRowLayout?.visibility = View.VISIBLE
                zipInput?.setText(zip)
            }
            // City
            if (city.length > 0) {
                cityRowLayout?.visibility = View.VISIBLE
                cityInput?.setText(city)
            }
            // Country
            if (country.length > 0) {
                countryRowLayout?.visibility = View.VISIBLE
                countryInput?.setText(country)
                // setupCountrySpinner is called only here, so the country spinner is set up only
                // when the parsed code had a country.
                setupCountrySpinner()
            }

            // Define Click Listener
            emailLayout?.setOnClickListener { sendMail(mailID, null, null) }
            messageLayout?.setOnClickListener { sendSms(cellNo) }
            callLayout?.setOnClickListener { callNumber(cellNo) }
            // The address, city and zip are joined with spaces, for example "12 Main St
            // Springfield 12345". The country is left out.
            addAddressLayout?.setOnClickListener { addContact("$add $city $zip") }
            uriLayout?.setOnClickListener { openUriLink(uri) }
        } else if (resultType == QrType.Email.toString()) {
            emailLayout?.visibility = View.VISIBLE
            var mail = ""
            var subject = ""
            var body = ""
            try {
                mail = arrResultText[0].split("TO:").toTypedArray()[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                subject = arrResultText[1].split("SUB:").toTypedArray()[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                body = arrResultText[2].split("BODY:").toTypedArray()[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (mail.length > 0) {
                label1?.text = resources.getString(AppStrings.email)
                resultLayout?.visibility = View.VISIBLE
                primaryInput?.setText(mail)
            }
            if (subject.length > 0) {
                label2?.text = resources.getString(AppStrings.subject)
                secondRowLayout?.visibility = View.VISIBLE
                secondaryInput?.setText(subject)
            }
            if (body.length > 0) {
                label3?.text = resources.getString(AppStrings.message)
                thirdRowLayout?.visibility = View.VISIBLE
                tertiaryInput?.setText(body)
            }

            // Define Click Listener
            emailLayout?.setOnClickListener { sendMail(mail, subject, body) }
        } else if (resultType == QrType.Product.toString()) {
            // Product, URL and Text show resultText whole in the first row and differ only in the
            // label and the action: searchWeb, openUrl or searchWebSafe.
            uriLayout?.visibility = View.VISIBLE
            resultLayout?.visibility = View.VISIBLE
            primaryInput?.setText(resultText)
            label1?.text = resources.getString(AppStrings.product)
            uriLayout?.setOnClickListener { searchWeb() }
        } else if (resultType == QrType.URL.toString()) {
            uriLayout?.visibility = View.VISIBLE
            resultLayout?.visibility = View.VISIBLE
            primaryInput?.setText(resultText)
            label1?.text = resources.getString(AppStrings.url)
            uriLayout?.setOnClickListener { openUrl() }
        } else if (resultType == QrType.Text.toString()) {
            uriLayout?.visibility = View.VISIBLE
            resultLayout?.visibility = View.VISIBLE
            primaryInput?.setText(resultText)
            label1?.text = resources.getString(AppStrings.text)
            uriLayout?.setOnClickListener { searchWebSafe() }
        } else if (resultType == QrType.GEO.toString()) {
            // The first display line is "latitude,longitude", as saveGeo writes it. "51.5,-0.12"
            // gives "51.5" and "-0.12". With no comma the longitude read throws, so the longitude
            // stays "" and its row stays hidden.
            addAddressLayout?.visibility = View.VISIBLE
            var latitude = ""
            var longitude = ""
            try {
                val latLong = arrContent[0].split(",").toTypedArray()
                latitude = latLong[0]
                longitude = latLong[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (latitude.length > 0) {
                secondRowLayout?.visibility = View.VISIBLE
                label2?.text = resources.getString(AppStrings.latitude)
                secondaryInput?.setText(latitude)
            }
            if (longitude.length > 0) {
                thirdRowLayout?.visibility = View.VISIBLE
                label3?.text = resources.getString(AppStrings.longitude)
                tertiaryInput?.setText(longitude)
            }
            // Define Click Listener
            addAddressLayout?.setOnClickListener { openMap(latitude, longitude) }
        } else if (resultType == QrType.Contact.toString()) {
            secondRowLayout?.visibility = View.VISIBLE
            label2?.text = resources.getString(AppStrings.contact_number)
            // resultText is "number\nname", as saveContact writes it; a scanned number alone has
            // no name line.
            secondaryInput?.setText(arrContent[0])
            if (arrContent.getOrNull(1).orEmpty().length > 0) {
                resultLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(AppStrings.name)
                primaryInput?.setText(arrContent[1])
            }

            // Define Click Listener
            callLayout?.visibility = View.VISIBLE
            // callContact and sendContactSms receive the whole line array and pick the number and
            // the message from it themselves.
            callLayout?.setOnClickListener { callContact(arrContent) }
            messageLayout?.visibility = View.VISIBLE
            messageLayout?.setOnClickListener { sendContactSms(arrContent) }
        } else if (resultType == QrType.SMS.toString()) {
            resultLayout?.visibility = View.VISIBLE
            // resultText is "number\nmessage", as saveSms writes it; a scanned number alone has
            // no message line.
            primaryInput?.setText(arrContent[0])
            if (arrContent.getOrNull(1).orEmpty().length > 0) {
                secondRowLayout?.visibility = View.VISIBLE
                secondaryInput?.setText(arrContent[1])
            }
            smsLayout?.visibility = View.VISIBLE
            // sendSmsContent gets the same array and falls back to no message when there is no
            // second line.
            smsLayout?.setOnClickListener { sendSmsContent(arrContent) }
        } else if (resultType == QrType.Calendar.toString()) {
            // Display lines are description, start time and end time, in the layout saveEvent
            // writes into resultText.
            calendarLayout?.visibility = View.VISIBLE
            var title: String? = null
            try {
                title = arrContent[0]
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // split always yields at least one element, so title is assigned above and the !!
            // holds.
            if (title!!.length > 0) {
                resultLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(AppStrings.description)
                primaryInput?.setText(title)
            }
            var startDate: Date? = null
            // Parses the second and third display lines. A line that is missing or in another form
            // throws, the exception is logged, and the Date stays null.
            val formatter = SimpleDateFormat("MMM dd,yyyy hh:mm:ss a", Locale.US)
            try {
                startDate = formatter.parse(arrContent[1])
                println("1091 date1 $startDate")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var endDate: Date? = null
            try {
                endDate = formatter.parse(arrContent[2])
                println("1091 date2 $endDate")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (startDate.toString().length > 0) {
                startDateLayout?.visibility = View.VISIBLE
                // The row shows Date.toString output, which uses the default zone and an English
                // format such as "Sun Mar 05 09:00:00 GMT 2000", not the stored text.
                startDateInput?.setText(startDate.toString())
            }
            if (endDate.toString().length > 0) {
                endDateLayout?.visibility = View.VISIBLE
                endDateInput?.setText(endDate.toString())
            }

            // Define Click Listener
            calendarLayout?.setOnClickListener { addCalendarEvent(startDate, endDate, title) }
        } else if (resultType == QrType.WIFI.toString()) {
            // Despite its name, ssid holds the T: value and encryption holds the S: value. This
            // matches the labels set below and saveWifi, which writes the encryption first and the
            // network name second. "WIFI:T:WPA" split on "T:" gives "WPA".
            wifiLayout?.visibility = View.VISIBLE
            var ssid = ""
            var encryption = ""
            var password = ""
            try {
                ssid = arrResultText[0].split("T:").toTypedArray()[1]
            } catch (e: Exception) {
                e.printStackTrace()
                ssid = ""
            }
            try {
                encryption = arrResultText[1].split("S:").toTypedArray()[1]
            } catch (e: Exception) {
                e.printStackTrace()
                encryption = ""
            }
            try {
                password = arrResultText[2].split("P:").toTypedArray()[1]
            } catch (e: Exception) {
                e.printStackTrace()
                password = ""
            }

            // A non-empty first value also reveals the second and third rows, even if their own
            // values are empty.
            if (ssid.length > 0) {
                resultLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(AppStrings.encryption)
                primaryInput?.setText(ssid)
                secondRowLayout?.visibility = View.VISIBLE
                thirdRowLayout?.visibility = View.VISIBLE
            }
            if (encryption.length > 0) {
                secondRowLayout?.visibility = View.VISIBLE
                label2?.text = resources.getString(AppStrings.network_name)
                secondaryInput?.setText(encryption)
            }
            if (password.length > 0) {
                thirdRowLayout?.visibility = View.VISIBLE
                label3?.text = resources.getString(AppStrings.password)
                tertiaryInput?.setText(password)
            }
            // Define Click Listener
            wifiLayout?.setOnClickListener { enableWifi() }
        }
    }

    /******* Copies the result text  */
    private fun copyResult() {
        ImageStorage.copyToClipboard(this, resultText)
    }

    /******* Shares the QR code image with its content  */
    private fun shareQrCode() {
        // The stored image path is parsed as a Uri and sent together with the type and result
        // text.
        if (qrItem != null) {
            ImageStorage.shareQrCode(
                this, Uri.parse(qrItem?.getImagePath()),
                qrItem?.getType().toString(), qrItem?.getResult().toString()
            )
        }
    }

    /******* Hands the stored QR code image path on  */
    private fun showQrImage() {
        // toString turns a null path into the text "null" before it reaches openQrImage.
        openQrImage(qrItem?.getImagePath().toString())
    }

    /******* Stores the QR code and closes the screen  */
    private fun saveAndClose() {
        // The loaded item goes to downloadQrCode with true, whereas saveQrCode passes false; the
        // screen then closes either way.
        if (qrItem != null) downloadQrCode(qrItem!!, true)
        finish()
    }

    /******* Method for close screen  */
    private fun closeScreen() {
        finish()
    }

    // Set up country dropdown
    private fun setupCountrySpinner() {
        // The list comes from RegionLists. When countryInput already holds text, getCountryIndex
        // maps it to the position to preselect.
        val countrySpinner = findViewById<Spinner?>(AppIds.country_spinner)
        val arrCountry = RegionLists.getCountries()

        val adapter = ArrayAdapter<String?>(
            this, android.R.layout.simple_spinner_item, arrCountry
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        countrySpinner?.setAdapter(adapter)
        if (countryInput?.length() != 0) {
            println("ScanResultActivity.setCountry " + countryInput?.text?.toString()?.trim())
            val selectEntry =
                ImageStorage.getCountryIndex(countryInput?.text?.toString()?.trim())
            countrySpinner!!.setSelection(selectEntry)
            println("ScanResultActivity.setCountry $selectEntry")
        }

        // Picking an item writes that list entry into countryInput, so the spinner drives the text
        // that saveAddress validates and encodes.
        countrySpinner?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                val selectedCountry: String? = arrCountry[position]
                countryInput?.setText(selectedCountry)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    // Set up time zone dropdown
    private fun setupTimeZoneSpinner() {
        // The initial selection is the index saved in preferences. Each later pick is saved back,
        // so the next edit screen opens on the same zone.
        val timeSpinner = findViewById<Spinner>(AppIds.time_zone_spinner)
        val arrTimeZone = RegionLists.getTimeZones()

        val adapter = ArrayAdapter<String?>(
            this, android.R.layout.simple_spinner_item, arrTimeZone
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        timeSpinner.setAdapter(adapter)
        timeSpinner.setSelection(preferences.getTimeZoneIndex())
        timeZoneEntry = arrTimeZone[preferences.getTimeZoneIndex()]
        timeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                preferences.setTimeZoneIndex(position)
                // The id is the third space-separated word of the entry, so an entry "A B Zone/Id"
                // yields "Zone/Id". An entry with fewer than three words gives "".
                timeZoneEntry = arrTimeZone[position]

                try {
                    val arrT = timeZoneEntry!!.split(" ").toTypedArray()
                    timeZoneId = arrT[2]
                } catch (e: Exception) {
                    timeZoneId = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        // This computes the id for the preselected entry directly, so timeZoneId is set even if
        // the user never touches the spinner.
        try {
            println("ScanResultActivity.setCountryTime " + timeZoneEntry)
            val arrT = timeZoneEntry!!.split(" ").toTypedArray()
            println("ScanResultActivity.setCountryTime " + arrT[2])
            timeZoneId = arrT[2]
        } catch (e: Exception) {
            timeZoneId = ""
        }
    }

    private fun sendSms(cellNo: String?) {
        // An empty message body is passed, so only the recipient is filled in.
        ImageStorage.sendMessage(this, cellNo, "")
    }

    private fun callNumber(cellNo: String?) {
        ImageStorage.callNumber(this, cellNo)
    }

    private fun addContact(add: String?) {
        ImageStorage.addContact(this, add)
    }

    private fun openUriLink(uri: String?) {
        ImageStorage.openUrl(this, uri)
    }

    /**
     * The Address branch passes null for the subject and body; the Email branch passes its parsed
     * values.
     */
    private fun sendMail(mail: String?, sub: String?, body: String?) {
        ImageStorage.sendEmail(this, mail, sub, body)
    }

    private fun searchWeb() {
        ImageStorage.searchWeb(this, resultText)
    }

    private fun openUrl() {
        ImageStorage.openUrl(this, resultText)
    }

    /**
     * This does the same as searchWeb, but any exception is only logged.
     */
    private fun searchWebSafe() {
        try {
            ImageStorage.searchWeb(this, resultText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openMap(latitude: String?, longitude: String?) {
        ImageStorage.openMap(this, latitude, longitude)
    }

    private fun callContact(arrContent: Array<String>) {
        // The first display line is the number, as in "number\nname".
        ImageStorage.callNumber(this, arrContent[0])
    }

    private fun sendContactSms(arrContent: Array<String>) {
        // When there is no second line, indexing [1] throws and the message is sent again with an
        // empty body.
        try {
            ImageStorage.sendMessage(this, arrContent[0], arrContent[1])
        } catch (e: Exception) {
            ImageStorage.sendMessage(this, arrContent[0], "")
        }
    }

    private fun sendSmsContent(arrContent: Array<String>) {
        // The same fallback as sendContactSms, but it catches only the index error and passes null
        // instead of "".
        try {
            ImageStorage.sendSms(this, arrContent[0], arrContent[1])
        } catch (e: ArrayIndexOutOfBoundsException) {
            ImageStorage.sendSms(this, arrContent[0], null)
        }
    }

    private fun addCalendarEvent(startDate: Date?, endDate: Date?, title: String?) {
        // If either date failed to parse, the click does nothing.
        if (startDate != null && endDate != null) {
            ImageStorage.addCalendarEvent(
                this, title, ImageStorage.toMillis(startDate), ImageStorage.toMillis(endDate)
            )
        }
    }

    // WIFI CLICK EVENT TO ENABLE
    private fun enableWifi() {
        val wm = getApplicationContext()
            .getSystemService(WIFI_SERVICE) as WifiManager
        wm.setWifiEnabled(true)
    }

    // Saves the generated code and its data to history
    private fun saveQrCode(
        bitmap: Bitmap, barcodeFormat: String, result: String,
        type: String, barcode: String
    ) {
        // The loaded item is overwritten field by field and passed to insertQr, with the scanned
        // flag cleared. The !! below holds because setupViews never leaves qrItem null.
        val path: String? = ImageStorage.saveBitmap(this, bitmap)
        qrItem?.setResult(result)
        qrItem?.setFormat(barcodeFormat)
        qrItem?.setTimestamp(System.currentTimeMillis())
        qrItem?.setImagePath(path)
        qrItem?.setType(type)
        qrItem?.setBarcode(barcode)
        qrItem?.setScanned(false)
        historyRepository?.insertQr(qrItem)
        // downloadQrCode runs only after the history insert. It is followed by the success toast
        // and the history-changed notice, and finish comes last, so the screen closes after a
        // save.
        downloadQrCode(qrItem!!, false)
        showToast(resources.getString(AppStrings.qr_created_successfully))
        ImageStorage.notifyHistoryChanged(this)
        finish()
    }

    // Set up fields as per Qr type
    private fun setupFields(type: String) {
        // Each branch reveals the rows for the type, sets the input types, builds each label from
        // enter_value plus the field name, and binds secondButton to the matching save method. The
        // Text, GEO, Contact, SMS, Calendar and WIFI branches also make secondButton visible.
        if (type == QrType.Address.toString()) {
            resultLayout?.visibility = View.VISIBLE
            secondRowLayout?.visibility = View.VISIBLE
            thirdRowLayout?.visibility = View.VISIBLE
            descriptionLayout?.visibility = View.VISIBLE
            addressRowLayout?.visibility = View.VISIBLE
            websiteRowLayout?.visibility = View.VISIBLE
            zipRowLayout?.visibility = View.VISIBLE
            cityRowLayout?.visibility = View.VISIBLE
            countryRowLayout?.visibility = View.VISIBLE
            // The phone field takes digits only, and the email field uses the web email keyboard
            // variation.
            secondaryInput?.setInputType(InputType.TYPE_CLASS_NUMBER)
            tertiaryInput?.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
            )
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.full_name
                )
            )
            label2?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.phone_number
                )
            )
            label3?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.email
                )
            )
            label4?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.address
                )
            )
            label5?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.zip_code
                )
            )
            label6?.text = resources.getString(AppStrings.enter_value, resources.getString(AppStrings.city))
            binding?.secondButton?.setOnClickListener { saveAddress() }
        } else if (type == QrType.Email.toString()) {
            resultLayout?.visibility = View.VISIBLE
            secondRowLayout?.visibility = View.VISIBLE
            thirdRowLayout?.visibility = View.VISIBLE
            primaryInput?.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
            )
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.email
                )
            )
            label2?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.subject
                )
            )
            label3?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.message
                )
            )
            binding?.secondButton?.setOnClickListener { saveEmail() }
        } else if (type == QrType.Product.toString()) {
            resultLayout?.visibility = View.VISIBLE
            primaryInput?.setInputType(InputType.TYPE_CLASS_NUMBER)
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.product_number
                )
            )
            binding?.secondButton?.setOnClickListener { saveProduct() }
        } else if (type == QrType.URL.toString()) {
            resultLayout?.visibility = View.VISIBLE
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.url
                )
            )
            binding?.secondButton?.setOnClickListener { saveUrl() }
        } else if (type == QrType.Text.toString()) {
            resultLayout?.visibility = View.VISIBLE
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.text
                )
            )
            binding?.secondButton?.visibility = View.VISIBLE
            binding?.secondButton?.setOnClickListener { saveText() }
        } else if (type == QrType.GEO.toString()) {
            geoLayout?.visibility = View.VISIBLE
            secondRowLayout?.visibility = View.VISIBLE
            thirdRowLayout?.visibility = View.VISIBLE
            label2?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.latitude
                )
            )
            label3?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.longitude
                )
            )
            binding?.secondButton?.visibility = View.VISIBLE
            binding?.secondButton?.setOnClickListener { saveGeo() }
        } else if (type == QrType.Contact.toString()) {
            contactRowLayout?.visibility = View.VISIBLE
            resultLayout?.visibility = View.VISIBLE
            secondRowLayout?.visibility = View.VISIBLE
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.name
                )
            )
            label2?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.contact_number
                )
            )
            secondaryInput?.setInputType(InputType.TYPE_CLASS_NUMBER)
            binding?.secondButton?.visibility = View.VISIBLE
            binding?.secondButton?.setOnClickListener { saveContact() }
        } else if (type == QrType.SMS.toString()) {
            resultLayout?.visibility = View.VISIBLE
            secondRowLayout?.visibility = View.VISIBLE
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.sms_number
                )
            )
            label2?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.sms_message
                )
            )
            primaryInput?.setInputType(InputType.TYPE_CLASS_NUMBER)
            binding?.secondButton?.visibility = View.VISIBLE
            binding?.secondButton?.setOnClickListener { saveSms() }
        } else if (type == QrType.Calendar.toString()) {
            resultLayout?.visibility = View.VISIBLE
            startDateLayout?.visibility = View.VISIBLE
            endDateLayout?.visibility = View.VISIBLE
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.description
                )
            )
            binding?.secondButton?.visibility = View.VISIBLE
            // The current date texts, which showResult filled with Date.toString output, are
            // passed through formatDateText before editing starts.
            val startText = formatDateText(startDateInput?.text.toString())
            val endText = formatDateText(endDateInput?.text.toString())
            startDateInput?.setText(startText)
            endDateInput?.setText(endText)
            // A click on either date field starts the chain pickStartDate or pickEndDate, then
            // showDatePicker, onDateSet, showTimePicker and onTimeSet. The chain writes
            // "dd-MM-yyyy HH:mm" back into that field.
            startDateInput?.setOnClickListener { pickStartDate() }
            endDateInput?.setOnClickListener { pickEndDate() }
            binding?.secondButton?.setOnClickListener { saveEvent() }
        } else if (type == QrType.WIFI.toString()) {
            resultLayout?.visibility = View.VISIBLE
            secondRowLayout?.visibility = View.VISIBLE
            thirdRowLayout?.visibility = View.VISIBLE
            label1?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.encryption
                )
            )
            label2?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.network_name
                )
            )
            label3?.text = resources.getString(
                AppStrings.enter_value, resources.getString(
                    AppStrings.password
                )
            )
            // The AllCaps filter turns typed text into upper case, so "wpa" becomes "WPA".
            primaryInput?.setFilters(arrayOf<InputFilter>(InputFilter.AllCaps()))
            binding?.secondButton?.visibility = View.VISIBLE
            binding?.secondButton?.setOnClickListener { saveWifi() }
        }
    }

    private fun saveAddress() {
        // Checks run in order: name, phone of at least 10 characters, a valid email, address, zip,
        // city, then country. The first failure shows its error and nothing is saved. Organization
        // and website are optional.
        if (primaryInput?.length() != 0) {
            val email = tertiaryInput?.text.toString()
            val phone = secondaryInput?.text.toString()
            if (phone.length > 0 && phone.length >= 10) {
                if (email.length > 0 && ImageStorage.isValidEmail(email)) {
                    if (addressInput?.length() != 0) {
                        if (zipInput?.length() != 0) {
                            if (cityInput?.length() != 0) {
                                if (countryInput?.length() != 0) {
                                    // showResult's parser depends on this layout: the "TEL;CELL:"
                                    // and "EMAIL;WORK;INTERNET:" keys, and ADR as
                                    // ";;address;city;;zip;country". trimIndent drops the blank
                                    // first and last lines and the shared indent.
                                    barcodeResult = ("\n                                                BEGIN:VCARD\n                                                VERSION:3.0\n                                                N:;\n                                                FN:" + primaryInput?.text + "\n                                                ORG:" + organizationInput?.text + "\n                                                TEL;WORK;VOICE:\n                                                TEL;CELL:" + secondaryInput?.text + "\n                                                TEL;FAX:\n                                                ADR:;;" + addressInput?.text + ";" + cityInput?.text + ";;" + zipInput?.text + ";" + countryInput?.text + "\n                                                EMAIL;WORK;INTERNET:" + tertiaryInput?.text + "\n                                                URL:" + websiteInput?.text + "\n                                                END:VCARD\n                                                ").trimIndent()
                                    // The display text is one value per line. The organization
                                    // line appears only when it is non-empty, giving
                                    // "Ann\n5551234567\n12 Main St\n..." without it. showResult
                                    // does not parse this text for Address codes.
                                    if (organizationInput != null && organizationInput!!.length() == 0) {
                                        resultText = ("\n                                                     " + primaryInput?.text + "\n                                                     " + secondaryInput?.text + "\n                                                     " + addressInput?.text + "\n                                                     " + cityInput?.text + "\n                                                     " + zipInput?.text + "\n                                                     " + countryInput?.text + "\n                                                     " + tertiaryInput?.text + "\n                                                     " + websiteInput?.text + "\n                                                     ").trimIndent()
                                    } else {
                                        resultText = ("\n                                                    " + primaryInput?.text + "\n                                                     " + organizationInput?.text + "\n                                                     " + secondaryInput?.text + "\n                                                     " + addressInput?.text + "\n                                                     " + cityInput?.text + "\n                                                     " + zipInput?.text + "\n                                                     " + countryInput?.text + "\n                                                     " + tertiaryInput?.text + "\n                                                     " + websiteInput?.text + "\n                                                     ").trimIndent()
                                    }
                                    try {
                                        bitmap = ImageStorage.generateBarcode(
                                            barcodeResult,
                                            BarcodeFormat.QR_CODE
                                        )
                                        // A null bitmap shows the retry toast. An exception from
                                        // generation or saving is only logged, and the screen
                                        // stays open.
                                        if (bitmap != null) {
                                            saveQrCode(
                                                bitmap!!, BarcodeFormat.QR_CODE.name,
                                                resultText, "Address", barcodeResult
                                            )
                                        } else {
                                            showToast(resources.getString(AppStrings.goes_wrong_try_again))
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    showError(countryInput, "Enter Country")
                                }
                            } else {
                                showError(cityInput, "Enter City")
                            }
                        } else {
                            showError(zipInput, "Enter Valid ZipCode")
                        }
                    } else {
                        showError(addressInput, "Enter Address")
                    }
                } else {
                    showError(tertiaryInput, "Enter Valid email address!")
                }
            } else {
                showError(secondaryInput, "Enter Valid phone number!")
            }
        } else {
            showError(primaryInput, "Enter Name")
        }
    }

    private fun saveEmail() {
        val email = primaryInput?.text.toString()
        // The email must be non-empty and pass isValidEmail, and the subject and the message must
        // both be non-empty.
        if (email.length > 0) {
            val isValid: Boolean = ImageStorage.isValidEmail(email)
            if (!isValid) {
                showError(primaryInput, "Enter Valid email address")
                return
            }
        } else {
            showError(primaryInput, "Enter Valid email address")
            return
        }
        if (secondaryInput?.length() != 0) {
            if (tertiaryInput != null && tertiaryInput!!.length() == 0) {
                showError(tertiaryInput, "Enter Text")
                return
            }
            val to = "MATMSG:TO:" + primaryInput?.text + ";"
            val subject = "SUB:" + secondaryInput?.text + ";"
            val body = "BODY:" + tertiaryInput?.text + ";"
            barcodeResult = to + subject + body
            val result = ("\n                                " + primaryInput?.text + "\n                                " + secondaryInput?.text
                    + "\n                                " + tertiaryInput?.text
                    + "\n                                ")
            resultText = result.trimIndent()
            try {
                bitmap = ImageStorage.generateBarcode(
                    barcodeResult,
                    BarcodeFormat.QR_CODE
                )
                if (bitmap != null) {
                    saveQrCode(
                        bitmap!!, BarcodeFormat.QR_CODE.name, resultText,
                        "Email", barcodeResult
                    )
                } else {
                    showToast(resources.getString(AppStrings.goes_wrong_try_again))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showError(secondaryInput, "Enter Text")
        }
    }

    private fun saveProduct() {
        if (primaryInput?.length() != 0) {
            // Exactly 13 characters are required because the payload is encoded as EAN_13; the
            // numeric input type limits entry to digits.
            if (primaryInput != null && primaryInput!!.length() == 13) {
                resultText = primaryInput?.text.toString()
                barcodeResult = primaryInput?.text.toString()
                try {
                    bitmap = ImageStorage.generateBarcode(
                        barcodeResult,
                        BarcodeFormat.EAN_13
                    )
                    if (bitmap != null) {
                        saveQrCode(
                            bitmap!!, BarcodeFormat.EAN_13.name, resultText,
                            "Product", barcodeResult
                        )
                    } else {
                        showToast(resources.getString(AppStrings.goes_wrong_try_again))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showError(primaryInput, "Enter Valid Product No")
            }
        } else {
            showError(primaryInput, "Enter Valid Product No")
        }
    }

    private fun saveUrl() {
        if (primaryInput?.length() != 0) {
            if (!(primaryInput?.text
                    .toString().contains("http://") || primaryInput?.text.toString()
                    .contains("https://") || primaryInput?.text
                    .toString().contains("www.") || primaryInput?.text.toString()
                    .contains("https://www") || primaryInput?.text
                    .toString().contains(".com"))
            ) {
                showError(primaryInput, "Enter Valid Url Address!")
                return
            }
            resultText = primaryInput?.text.toString()
            barcodeResult = primaryInput?.text.toString()
            try {
                bitmap = ImageStorage.generateBarcode(
                    barcodeResult,
                    BarcodeFormat.QR_CODE
                )
                if (bitmap != null) {
                    saveQrCode(
                        bitmap!!, BarcodeFormat.QR_CODE.name, resultText,
                        "URL", barcodeResult
                    )
                } else {
                    showToast(resources.getString(AppStrings.goes_wrong_try_again))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showError(primaryInput, "Enter Valid Url Address!")
        }
    }

    private fun saveText() {
        if (primaryInput?.length() != 0) {
            // The typed text is both the payload and the display text.
            resultText = primaryInput?.text.toString()
            barcodeResult = primaryInput?.text.toString()
            try {
                bitmap = ImageStorage.generateBarcode(
                    barcodeResult,
                    BarcodeFormat.QR_CODE
                )
                if (bitmap != null) {
                    saveQrCode(
                        bitmap!!, BarcodeFormat.QR_CODE.name, resultText,
                        "Text", barcodeResult
                    )
                } else {
                    showToast(resources.getString(AppStrings.goes_wrong_try_again))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showError(primaryInput, "Please Enter Text")
        }
    }

    private fun saveGeo() {
        // Nothing is saved without a network connection. If the latitude or longitude is empty,
        // the method ends without any message.
        val isEnabled = ImageStorage.isNetworkAvailable(this)
        if (isEnabled) {
            if (secondaryInput?.length() != 0) {
                if (tertiaryInput != null && tertiaryInput!!.length() == 0) {
                    return
                }
                // "51.5" and "-0.12" give the display text "51.5,-0.12" and the payload
                // "geo:51.5,-0.12". The GEO branch of showResult reads the display text back.
                resultText = (secondaryInput?.text.toString() + "," + tertiaryInput?.text)
                barcodeResult = "geo:" + secondaryInput?.text + "," + tertiaryInput?.text
                try {
                    bitmap = ImageStorage.generateBarcode(
                        barcodeResult,
                        BarcodeFormat.QR_CODE
                    )
                    if (bitmap != null) {
                        saveQrCode(
                            bitmap!!, BarcodeFormat.QR_CODE.name, resultText,
                            "GEO", barcodeResult
                        )
                    } else {
                        showToast(resources.getString(AppStrings.goes_wrong_try_again))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            showToast(resources.getString(AppStrings.check_internet))
        }
    }

    private fun saveContact() {
        if (primaryInput?.length() != 0) {
            if (secondaryInput == null || secondaryInput!!.length() != 0) {
                // The number must have at least 10 characters; the name has to be non-empty.
                if (secondaryInput!!.length() < 10) {
                    showError(secondaryInput, "Please Enter Valid Number!")
                    return
                }
                // The display text is "number\nname" and the payload is "tel:number\nname".
                // trimIndent removes the shared leading spaces, so "5551234567" and "Ann" give
                // "5551234567\nAnn".
                resultText = ("\n                            " + secondaryInput?.text
                        + "\n                            " + primaryInput?.text
                        + "\n                            ")
                resultText = resultText.trimIndent()
                barcodeResult = ("\n                            tel:" + secondaryInput?.text
                        + "\n                            " + primaryInput?.text
                        + "\n                            ")
                barcodeResult = barcodeResult.trimIndent()
                try {
                    bitmap = ImageStorage.generateBarcode(
                        barcodeResult,
                        BarcodeFormat.QR_CODE
                    )
                    if (bitmap != null) {
                        saveQrCode(
                            bitmap!!, BarcodeFormat.QR_CODE.name, resultText,
                            "Contact", barcodeResult
                        )
                    } else {
                        showToast(resources.getString(AppStrings.goes_wrong_try_again))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showError(secondaryInput, "Please Enter Valid Number!")
            }
        } else {
            showError(primaryInput, "Please Enter Name")
        }
    }

    private fun saveSms() {
        // The number must have at least 10 characters and the message must be non-empty.
        if (primaryInput!!.length() < 10) {
            showError(primaryInput, "Please Enter Valid Number!")
            return
        }
        if (secondaryInput?.length() != 0) {
            val smsData = ("\n                            " + primaryInput?.text
                    + "\n                            " + secondaryInput?.text
                    + "\n                            ")
            resultText = smsData.trimIndent()
            // "5551234567" and "Hi" give the payload "smsto:5551234567:Hi" and the display text
            // "5551234567\nHi".
            barcodeResult = ("smsto:" + primaryInput?.text + ":" + secondaryInput?.text)
            try {
                bitmap = ImageStorage.generateBarcode(
                    barcodeResult,
                    BarcodeFormat.QR_CODE
                )
                if (bitmap != null) {
                    saveQrCode(
                        bitmap!!, BarcodeFormat.QR_CODE.name, resultText,
                        "SMS", barcodeResult
                    )
                } else {
                    showToast(resources.getString(AppStrings.goes_wrong_try_again))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showError(secondaryInput, "Please Enter Text")
        }
    }

    /**
     * Start Date Picker
     */
    private fun pickStartDate() {
        // The keyboard is hidden first so the dialogs are not covered. The 0 or 1 tells onTimeSet
        // which field to fill.
        ImageStorage.hideKeyboard(this)
        showDatePicker(0)
    }

    /**
     * End Date Picker
     */
    private fun pickEndDate() {
        ImageStorage.hideKeyboard(this)
        showDatePicker(1)
    }

    // Save Event
    private fun saveEvent() {
        // The description and both date fields must be non-empty before any parsing starts.
        if (primaryInput?.length() == 0) {
            showError(primaryInput, "Please Enter Description")
            return
        }
        if (startDateInput?.length() == 0) {
            showError(startDateInput, "Please Select Date")
            return
        }
        if (endDateInput?.length() == 0) {
            showError(endDateInput, "Please Select Date")
            return
        }
        // Any parse or index error in the date handling below is only logged, and nothing is
        // saved.
        try {
            // Get date and time dd-mm-yyyy hh:mm
            // Start date
            var inputText = startDateInput?.text.toString()
            // The field text comes from onTimeSet. "05-03-2000 09:00" splits into the date ["05",
            // "03", "2000"] and the time ["09", "00"].
            val timeOne = inputText.split(" ").toTypedArray()
            val date = timeOne[0].split("-").toTypedArray()
            val time = timeOne[1].split(":").toTypedArray()

            val day1 = date[0].toInt()
            var month1 = date[1].toInt()
            // The Date constructor counts months from zero, so March becomes 2.
            month1 = month1 - 1
            var year1 = date[2].toInt()

            val hour1 = time[0].toInt()
            val minute1 = time[1].toInt()

            // End date
            inputText = endDateInput?.text.toString()
            val timeTwo = inputText.split(" ").toTypedArray()
            val date2 = timeTwo[0].split("-").toTypedArray()
            val time2 = timeTwo[1].split(":").toTypedArray()

            val day2 = date2[0].toInt()
            var month2 = date2[1].toInt()
            month2 = month2 - 1
            var year2 = date2[2].toInt()

            val hour2 = time2[0].toInt()
            val minute2 = time2[1].toInt()

            println("ScanResultActivity.onClick 1 > $year1 $month1 $day1")
            println("ScanResultActivity.onClick 2 > $year2 $month2 $day2")

            // Without an explicit locale the pattern uses the default one. The zone comes from
            // timeZoneId, and TimeZone.getTimeZone falls back to GMT for an id it cannot read,
            // including "".
            val zoneFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            zoneFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId))
            // The Date is built in the device's default zone and re-expressed in timeZoneId. With
            // a device on UTC and a zone one hour ahead, 09:00 is written as 10:00, and the year
            // field reads 3900 for an entry of 2000.
            val zonedStartTime = zoneFormat.format(Date(year1, month1, day1, hour1, minute1))
            println("ScanResultActivity.datePicker 1 > " + zonedStartTime)
            val zonedEndTime = zoneFormat.format(Date(year2, month2, day2, hour2, minute2))
            println("ScanResultActivity.datePicker 2 >" + zonedEndTime)

            // Splitting on "T" separates "3900-03-05" from "10:00:00+0100". Only the first two
            // parts of the time, the hour and the minute, are used below.
            val arrDate1 = zonedStartTime.split("T").toTypedArray()
            val arrDate2 = zonedEndTime.split("T").toTypedArray()

            println("ScanResultActivity.onTimeSet " + arrDate1[0] + " " + arrDate1[1])
            // The deprecated Date constructor adds 1900 to the year; take it off again
            val d1 = arrDate1[0].split("-").toTypedArray()
            year1 = d1[0].toInt() - 1900

            val d2 = arrDate2[0].split("-").toTypedArray()
            year2 = d2[0].toInt() - 1900

            // t1 and t2 carry the zero-padded hour and minute from the "HH" and "mm" fields of the
            // zoned format.
            val t1 = arrDate1[1].split(":").toTypedArray()
            val t2 = arrDate2[1].split(":").toTypedArray()
            println("ScanResultActivity.onClick " + year1 + d1[1] + d1[2] + "T" + t1[0] + t1[1] + "00Z")

            // Format Date
            try {
                val startD = startDateInput?.text.toString()
                val endD = endDateInput?.text.toString()

                // The entered text is re-read as "dd-MM-yyyy HH:mm" and written in the US-English
                // form showResult parses. "05-03-2000 09:00" becomes "Mar 05, 2000 09:00:00 AM".
                val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
                val f = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US)

                val parsedStart = sdf.parse(startD)
                val parsedEnd = sdf.parse(endD)
                if (parsedStart != null) startTime = f.format(parsedStart)
                if (parsedEnd != null) endTime = f.format(parsedEnd)
                println("CaptureActivity.onCreate $startTime $endTime")
            } catch (e: Exception) {
                println("CaptureActivity.onCreate " + e)
            }

            // The display text is description, start and end on three lines, matching the Calendar
            // branch of showResult.
            resultText = ("\n                                    " + primaryInput?.text
                    + "\n                                    " + startTime
                    + "\n                                    " + endTime +
                    "\n                                    ")
            resultText = resultText.trimIndent()

            // DTSTART and DTEND name the zone (TZID=timeZoneId) and are written as year, month,
            // day, "T", hour, minute, then "00". For 2000-03-05 at 09:00 this gives "20000305T090000".
            // trimIndent removes the shared leading spaces, so each line starts with its key.
            barcodeResult = ("\n                                    BEGIN:VEVENT\n                                    SUMMARY:" + primaryInput?.text
                    + "\n                                    DTSTART;TZID=" + timeZoneId + ":" + year1 + d1[1] + d1[2] + "T" + t1[0] + t1[1] + "00\n                                    DTEND;TZID=" + timeZoneId + ":" + year2 + d2[1] + d2[2] + "T" + t2[0] + t2[1] + "00\n                                    END:VEVENT\n                                    ")
            barcodeResult = barcodeResult.trimIndent()
            bitmap = ImageStorage.generateBarcode(
                barcodeResult,
                BarcodeFormat.QR_CODE
            )
            if (bitmap != null) {
                saveQrCode(
                    bitmap!!, BarcodeFormat.QR_CODE.name, resultText,
                    "Calendar", barcodeResult
                )
            } else {
                showToast(resources.getString(AppStrings.goes_wrong_try_again))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Method for save wifi
     */
    private fun saveWifi() {
        // The encryption, network name and password are all required, in that order.
        if (primaryInput?.length() == 0) {
            showError(primaryInput, "Please Enter Encryption")
            return
        }
        if (secondaryInput?.length() == 0) {
            showError(secondaryInput, "Please Enter Network Name")
            return
        }
        if (tertiaryInput != null && tertiaryInput!!.length() == 0) {
            showError(tertiaryInput, "Please Enter Password")
            return
        }
        // The display text holds only the encryption and the network name; the password appears
        // only in the payload.
        resultText = ("\n                                " + primaryInput?.text
                + "\n                                " + secondaryInput?.text
                + "\n                                ")
        resultText = resultText.trimIndent()
        // "WPA", "Home" and "secret" give "WIFI:T:WPA;S:Home;P:secret;". showResult reads parts 0,
        // 1 and 2 of its ";" split.
        barcodeResult = ("WIFI:T:" + primaryInput?.text + ";"
                + "S:" + secondaryInput?.text + ";"
                + "P:" + tertiaryInput?.text + ";")
        try {
            bitmap = ImageStorage.generateBarcode(
                barcodeResult,
                BarcodeFormat.QR_CODE
            )
            if (bitmap != null) {
                saveQrCode(
                    bitmap!!, BarcodeFormat.QR_CODE.name, resultText,
                    "WIFI", barcodeResult
                )
            } else {
                showToast(resources.getString(AppStrings.goes_wrong_try_again))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Method for time picker
     */
    private fun showTimePicker(from: Int) {
        // Get Current Time
        hour = calendar!!.get(Calendar.HOUR_OF_DAY)
        // The dialog starts at the current hour and minute of calendar, in 24-hour mode.
        minute = calendar!!.get(Calendar.MINUTE)
        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(
            this, { view, hourOfDay, minute -> this.onTimeSet(from, hourOfDay, minute) }, hour, minute,
            true
        )
        timePickerDialog.show()
    }

    private fun onTimeSet(from: Int, hourOfDay: Int, minute: Int) {
        // Both parts are padded to two digits, so 9 and 5 become "09:05". The result is appended
        // to datePart in the field chosen by from. A from other than 0 or 1 writes nothing.
        hour = hourOfDay
        this.minute = minute
        var h = (hourOfDay.toString() + "")
        var m = (this.minute.toString() + "")
        if (hourOfDay < 10) h = "0" + hour
        if (this.minute < 10) m = "0" + this.minute
        println("ScanResultActivity.onTimeSet " + h + " " + m)
        if (from == 0) {
            startDateInput!!.setText("$datePart $h:$m")
        } else if (from == 1) {
            endDateInput!!.setText("$datePart $h:$m")
        }
    }

    private fun showDatePicker(from: Int) {
        // Get Current Date
        calendar = Calendar.getInstance()
        val cYear = calendar!!.get(Calendar.YEAR)
        val cMonth = calendar!!.get(Calendar.MONTH)
        val cDay = calendar!!.get(Calendar.DAY_OF_MONTH)
        val mDateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            this.onDateSet(
                from, year, month, day
            )
        }
        val pickerDialog = DatePickerDialog(this, mDateSetListener, cYear, cMonth, cDay)
        pickerDialog.show()
    }

    private fun onDateSet(from: Int, year: Int, month: Int, day: Int) {
        // DatePickerDialog months start at zero, hence the +1. Year 2000, month 2, day 5 gives
        // "05-03-2000". The time dialog opens next, so a date is never written on its own.
        var m = (month + 1).toString()
        var d = day.toString()

        if (month + 1 < 10) m = "0" + (month + 1)
        if (day < 10) d = "0$day"
        // dd-mm-yyyy
        datePart = "$d-$m-$year"

        showTimePicker(from)
    }
}
