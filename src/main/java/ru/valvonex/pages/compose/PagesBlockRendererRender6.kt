/*
 * Renders a TV channel row item and attaches a focus requester and focus properties to it, so that
 * moving up follows the row-based rule in PagesBlockRendererRenderFocusProperties. It also
 * attaches a long-click handler that reports this row and item through the renderer.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.pages.compose.blocks.PagesTvChannelRowItem

private class PagesBlockRendererRender6(private val rowPos: Int, private val renderer: PagesBlockRenderer) :
    @Composable (PagesCollectionItemContext<TvChannelState?>?, Modifier?) -> Unit {
    @Composable
    override operator fun invoke(context: PagesCollectionItemContext<TvChannelState?>?, modifier: Modifier?) {
        var modifier = modifier
        val requester =
            FocusRequester()
        // The focus-properties object is remembered with rowPos and renderer as keys, so
        // recomposition reuses the same instance until either value changes.
        modifier = modifier!!.focusRequester(requester)
            .focusProperties(remember(rowPos, renderer) { PagesBlockRendererRenderFocusProperties(rowPos, renderer) })
        // The long-click handler is likewise remembered on renderer, rowPos and context, and is
        // rebuilt only when one of them changes.
        PagesTvChannelRowItem(context!!.itemWidth, modifier, context.itemProvider, context.onClickByPos,
            context.focusRequesterProvider,
            remember(renderer, rowPos, context) { PagesBlockRendererRenderTvChannelLongClick(renderer, rowPos, context) }
        )
    }
}
