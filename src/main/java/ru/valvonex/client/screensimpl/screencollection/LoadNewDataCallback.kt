/*
 * Turns a requested list position into a load-new-data event and fires it on the screen.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlin.Unit

import ru.valvonex.client.screens.event.LoadNewDataEvent

internal class LoadNewDataCallback(
    private val screen: CollectionScreen
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val event = LoadNewDataEvent(position)
        screen.fireEvent(event)
    }
}
