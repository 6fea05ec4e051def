/*
 * Long-click callback for person row items. It wraps ComposeViewProperties in a
 * BlockItemLongClickEvent and passes the event to the renderer's event sender.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

    private class PagesBlockRendererRenderPersonLongClick(private val renderer: PagesBlockRenderer, private val rowPos: Int, private val context: PagesCollectionItemContext<PersonItemState?>) :
        Function1<ComposeViewProperties?, Unit> {
        override fun invoke(vp: ComposeViewProperties?) {
            // The event pairs the constructor's rowPos with the context's posX. A null eventSender
            // or vp throws NullPointerException.
            renderer.eventSender!!(BlockItemLongClickEvent(rowPos, context.posX, vp!!))
        }
    }
