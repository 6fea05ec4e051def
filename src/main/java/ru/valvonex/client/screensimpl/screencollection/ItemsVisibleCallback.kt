/*
 * Fires an items-visible event on the screen with the first and last visible positions and a
 * constant third argument of 1.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlin.Unit

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent

internal class ItemsVisibleCallback(private val screen: CollectionScreen) : (Int, Int) -> Unit {
    override fun invoke(firstVisibleItem: Int, lastVisibleItem: Int) {
        screen.fireEvent(ItemsVisibleScreenEvent(firstVisibleItem, lastVisibleItem, 1))
    }
}
