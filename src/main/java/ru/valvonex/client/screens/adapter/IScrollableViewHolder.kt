/*
 * Contract for view holders that expose their adapter, report and restore scroll state as a
 * Parcelable with an index, and fire block item visibility.
 */
package ru.valvonex.client.screens.adapter

import android.os.Parcelable

interface IScrollableViewHolder {

    interface OnSavedPositionListener {
        fun onSavePosition(state: Parcelable?, index: Int)
    }

    fun getAdapter(): BaseSubscriableAdapter<*, *, *>?

    fun setOnSavedPositionListener(
        arg: OnSavedPositionListener
    )

    fun setScrollPosition(arg: Parcelable?)

    fun fireBlockItemsVisibility()
}
