/*
 * Contract for a broadcast detail screen built from rows: one header row from a LocalBroadcast
 * that can be updated in place, and list rows added and removed by an integer id.
 */
package ru.valvonex.client.tv.presentation.view.broadcast

import android.graphics.Bitmap

import ru.valvonex.client.tv.presentation.model.sport.LocalBroadcast
import ru.valvonex.client.tv.presentation.view.base.BaseView

interface BroadcastDetailView : BaseView {

    fun setLogo(logoBitmap: Bitmap)

    fun setBackground(backgroundBitmap: Bitmap)

    fun addHeaderRow(broadcast: LocalBroadcast)

    fun updateHeaderRow(broadcast: LocalBroadcast)

    fun addListRow(
        rowId: Int,
        rowType: Int,
        title: String?,
        items: ArrayList<*>
    )

    fun removeRow(rowId: Int)

}
