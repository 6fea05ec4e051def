/*
 * Does the same quick-links forwarding as the PagesQuickLinksItemState renderer, but accepts an
 * item context typed on PageAnyState.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.pages.compose.blocks.PagesQuickLinksItemV2

private class PagesBlockRendererRender5(private val spacingBetween: Dp) : @Composable (PagesCollectionItemContext<PageAnyState>?, Modifier?) -> Unit {
    @Composable
    override operator fun invoke(context: PagesCollectionItemContext<PageAnyState>?, modifier: Modifier?) {
        // A null context or modifier throws NullPointerException at the !! unwraps, before
        // PagesQuickLinksItemV2 runs.
        PagesQuickLinksItemV2(spacingBetween, modifier!!, context!!.itemProvider, context.onClickByPos, context.focusRequesterProvider)
    }
}
