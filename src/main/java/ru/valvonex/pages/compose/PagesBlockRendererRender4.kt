/*
 * Adapts a composable function type with nullable arguments to PagesQuickLinksItemV2. The spacing
 * is fixed at construction, and the rest is read from the item context on each call.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.pages.compose.blocks.PagesQuickLinksItemV2

private class PagesBlockRendererRender4(private val spacingBetween: Dp) : @Composable (PagesCollectionItemContext<PagesQuickLinksItemState>?, Modifier?) -> Unit {
    @Composable
    override operator fun invoke(context: PagesCollectionItemContext<PagesQuickLinksItemState>?, modifier: Modifier?) {
        // Both arguments are unwrapped with !!, so a null context or modifier throws
        // NullPointerException before anything is composed.
        PagesQuickLinksItemV2(spacingBetween, modifier!!, context!!.itemProvider, context.onClickByPos, context.focusRequesterProvider)
    }
}
