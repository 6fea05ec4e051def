/*
 * Wraps a single Int position so it can travel through a Parcel. The constructor reads the Int
 * back in the same order that writeToParcel writes it.
 */
package ru.valvonex.pages.holder

import android.os.Parcel
import android.os.Parcelable

class PositionState(
    val position: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable loading looks up.
     */
    companion object CREATOR : Parcelable.Creator<PositionState> {
        override fun createFromParcel(parcel: Parcel): PositionState {
            return PositionState(parcel)
        }

        override fun newArray(size: Int): Array<PositionState?> {
            return arrayOfNulls(size)
        }
    }
}
