/*
 * Long-click callback for collection row items. It wraps the pressed item's view properties in a
 * BlockItemLongClickEvent and passes the event to the renderer's event sender.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

    private class PagesBlockRendererRenderCollectionLongClick(private val renderer: PagesBlockRenderer, private val rowPos: Int, private val context: PagesCollectionItemContext<CollectionItemState?>) :
        Function1<ComposeViewProperties?, Unit> {
        override fun invoke(vp: ComposeViewProperties?) {
            // The event pairs the rowPos fixed at construction with the context's posX. A null
            // eventSender or vp throws NullPointerException.
            renderer.eventSender!!(BlockItemLongClickEvent(rowPos, context.posX, vp!!))
        }
    }
