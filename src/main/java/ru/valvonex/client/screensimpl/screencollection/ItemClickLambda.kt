/*
 * Maps a tile click to an event: the index received goes unchanged into a new
 * CollectionItemClickEvent fired on the screen.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screens.event.CollectionItemClickEvent

/** Per-tile click handler — fires `CollectionItemClickEvent(index)`. */
internal class ItemClickLambda(
    private val screen: CollectionScreen,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val event = CollectionItemClickEvent(index)
        screen.fireEvent(event)
    }
}
