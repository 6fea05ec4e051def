/*
 * Long-click callback for broadcast row items that reports the row position and the item's
 * horizontal position to the renderer as a BlockItemLongClickEvent.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

internal class BroadcastLongClickListener(
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
    private val context: PagesCollectionItemContext<BroadcastThumbItemState>,
) : (ComposeViewProperties) -> Unit {
    override fun invoke(properties: ComposeViewProperties) {
        // Takes posX from the context at call time, not at construction, and passes the view
        // properties through unchanged.
        renderer.eventSender(BlockItemLongClickEvent(rowPos, context.posX, properties))
    }
}
