/*
 * Renders a person row item at the context's item width and gives it a remembered long-click
 * handler. That handler sends this row position and the item's posX through the renderer.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.pages.compose.blocks.PagesPersonRowItem

private class PagesBlockRendererRender7(private val renderer: PagesBlockRenderer, private val rowPos: Int) :
    @Composable (PagesCollectionItemContext<PersonItemState?>?, Modifier?) -> Unit {
    @Composable
    override operator fun invoke(context: PagesCollectionItemContext<PersonItemState?>?, modifier: Modifier?) {
        // Because context is a remember key, a new context instance produces a new handler. A null
        // context or modifier throws at the !! unwraps.
        PagesPersonRowItem(context!!.itemWidth, modifier!!, context.itemProvider, context.onClickByPos,
            context.focusRequesterProvider,
            remember(renderer, rowPos, context) { PagesBlockRendererRenderPersonLongClick(renderer, rowPos, context) }
        )
    }
}
