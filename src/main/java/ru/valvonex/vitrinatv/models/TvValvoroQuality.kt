/*
 * Carries a quality name and whether it is selected, as a Parcelable that writes and reads its
 * fields in the same order.
 */
package ru.valvonex.vitrinatv.models

import android.os.Parcel
import android.os.Parcelable

data class TvValvoroQuality(
    val name: String,
    val isSelected: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The flag is written as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvValvoroQuality> {
        override fun createFromParcel(parcel: Parcel): TvValvoroQuality {
            return TvValvoroQuality(parcel)
        }

        override fun newArray(size: Int): Array<TvValvoroQuality?> {
            return arrayOfNulls(size)
        }
    }
}
