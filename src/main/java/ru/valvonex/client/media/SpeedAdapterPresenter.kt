/*
 * Supplies the speed list with row count, labels, selection state and tap handling.
 */
package ru.valvonex.client.media

interface SpeedAdapterPresenter {
    fun getSpeedItemsCount(): Int

    fun getSpeedItemName(position: Int): String?

    fun isSpeedSelected(position: Int): Boolean

    fun onSpeedClick(position: Int)
}
