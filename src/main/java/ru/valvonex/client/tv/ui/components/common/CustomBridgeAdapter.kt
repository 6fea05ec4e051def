/*
 * Leanback bridge adapter that wires the presenter's click handling on every bind, so each click
 * reports that holder's current item to the supplied listener.
 */
package ru.valvonex.client.tv.ui.components.common

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter

class CustomBridgeAdapter(adapter: ObjectAdapter?, private val onClickListener: BridgeAdapterClickListener) : ItemBridgeAdapter(adapter) {

    override fun onBind(holder: ItemBridgeAdapter.ViewHolder) {
        holder.presenter.setOnClickListener(holder.viewHolder) {
            onClickListener.onClick(holder.getItem())
        }
    }
}
