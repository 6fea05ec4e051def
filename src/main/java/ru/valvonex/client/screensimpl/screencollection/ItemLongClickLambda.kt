package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

/** Per-tile long-click handler — forwards the index and the originating view's properties. */
internal class ItemLongClickLambda(
    private val screen: CollectionScreen,
) : (Int, ComposeViewProperties) -> Unit {
    override fun invoke(index: Int, viewProperties: ComposeViewProperties) {
        // Index and view properties travel together in one event, and neither is checked or
        // changed here.
        val event = CollectionItemLongClickEvent(index, viewProperties)
        screen.fireEvent(event)
    }
}
