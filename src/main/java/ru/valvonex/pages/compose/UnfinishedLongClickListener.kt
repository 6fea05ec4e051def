/*
 * Long-click callback for unfinished-item rows that reports the row position and the item's
 * horizontal position to the renderer as a BlockItemLongClickEvent.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

internal class UnfinishedLongClickListener(
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
    private val context: PagesCollectionItemContext<UnfinishedItemState>,
) : (ComposeViewProperties) -> Unit {
    override fun invoke(properties: ComposeViewProperties) {
        // Reads posX from the context when the long click fires and forwards the view properties
        // unchanged.
        renderer.eventSender(BlockItemLongClickEvent(rowPos, context.posX, properties))
    }
}
