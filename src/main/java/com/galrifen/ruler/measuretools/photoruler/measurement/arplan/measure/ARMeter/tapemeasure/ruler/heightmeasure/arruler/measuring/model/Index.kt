/*
 * Describes one saved measurement: date text, project name, image path, total length and its
 * measurement strings. It is Parcelable so it can be passed between Android components.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Index(val  DateTime      : String,
                 var ProjectName    : String,
                 val imgpath        : String,
                 val Total_Length   : String,
                 val measurements   : List<String>,
                 var dateMill       : Long? = null
                 ):Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, and a null string or list
     * becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: listOf(),
    )

    /**
     * Changing this write order requires the same change in the Parcel constructor, or fields are
     * read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(DateTime)
            writeString(ProjectName)
            writeString(imgpath)
            writeString(Total_Length)
            writeStringList(measurements)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Android finds this companion through the name CREATOR, and newArray returns an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Index> {
        override fun createFromParcel(parcel: Parcel): Index {
            return Index(parcel)
        }

        override fun newArray(size: Int): Array<Index?> {
            return arrayOfNulls(size)
        }
    }

}
