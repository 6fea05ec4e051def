/*
 * Callback that receives the item behind a clicked adapter row, possibly null.
 */
package ru.valvonex.client.tv.ui.components.common

interface BridgeAdapterClickListener {

    fun onClick(item: Any?)

}
