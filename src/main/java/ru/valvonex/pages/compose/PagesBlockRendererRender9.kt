/*
 * Renders the horizontal variant of a collection row item. Unlike the other row renderers, its
 * long-click handler receives ViewProperties rather than ComposeViewProperties.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.pages.compose.blocks.PagesCollectionRowHorizontalItem

private class PagesBlockRendererRender9(private val renderer: PagesBlockRenderer, private val rowPos: Int) :
    @Composable (PagesCollectionItemContext<CollectionItemState?>?, Modifier?) -> Unit {
    @Composable
    override operator fun invoke(context: PagesCollectionItemContext<CollectionItemState?>?, modifier: Modifier?) {
        // The handler is remembered on renderer, rowPos and context, so it is rebuilt only when
        // one of them changes. A null context or modifier throws here.
        PagesCollectionRowHorizontalItem(context!!.itemWidth, modifier!!, context.itemProvider, context.onClickByPos,
            context.focusRequesterProvider,
            remember(renderer, rowPos, context) { PagesBlockRendererRenderHorizontalLongClick(renderer, rowPos, context) }
        )
    }
}
