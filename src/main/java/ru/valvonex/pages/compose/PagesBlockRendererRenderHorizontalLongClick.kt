/*
 * Long-click callback for horizontal collection items. It takes plain ViewProperties and forwards
 * a BlockItemLongClickEvent to the renderer's event sender.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.pages.event.BlockItemLongClickEvent

    private class PagesBlockRendererRenderHorizontalLongClick(private val renderer: PagesBlockRenderer, private val rowPos: Int, private val context: PagesCollectionItemContext<CollectionItemState?>) :
        Function1<ViewProperties?, Unit> {
        override fun invoke(vp: ViewProperties?) {
            // The event pairs the constructor's rowPos with the context's posX. A null eventSender
            // or vp throws NullPointerException.
            renderer.eventSender!!(BlockItemLongClickEvent(rowPos, context.posX, vp!!))
        }
    }
