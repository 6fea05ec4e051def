/*
 * Composes one item of a paged block's lazy row: for each index it picks a focus requester, wraps
 * the item in a remembered PagesCollectionItemContext and hands that to the caller's itemContent.
 * The context reads blockItems lazily, carries itemWidth, and holds a click handler that routes
 * back to the renderer with the row and item positions.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.utils.Assert

internal class PagesCollectionItemContent(
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
    private val page: Int,
    private val focusManager: DpadFocusManager.DpadFocusManagerLocal,
    private val itemContent: @Composable PagesCollectionItemContext<SectionItemScreenState>.(Modifier) -> Unit,
    private val itemWidth: Float,
    private val blockItems: Array<SectionItemScreenState>,
    private val lazyRowFocus: FocusRequester,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Focus source: the dpad controller, else the page helper, else a plain requester
        val focusRequester =
            renderer.dpad?.focusRequester(rowPos, index)
                ?: renderer.newPagesHelper?.let {
                    // The page helper is used only when page is a valid index; for example, page 2
                    // with two pages fails the check and falls to the fallback requester.
                    if (page >= 0 && it.pages.size > page) {
                        it.pages[page].rememberFocusRequester(index, rowPos)
                    } else {
                        Assert.fail("wrong page index, unable to remember focus")
                        rememberFocusRequesterLambda(null, true)
                    }
                }
                ?: remember(focusManager) {
                    { DpadFocusRequester(focusManager) }
                }
        // Keyed on the items, index and focusRequester, so the context, click handler and
        // focusRequester are rebuilt when any of them changes.
        val ctx = remember(blockItems, index, focusRequester) {
            // index must stay inside blockItems, because the item is looked up again each time the
            // first lambda runs.
            PagesCollectionItemContext(
                { blockItems[index] },
                itemWidth,
                {
                    // Records which child of the row holds focus before the renderer handles the
                    // click, so restoring focus on the row can return to this item.
                    lazyRowFocus.saveFocusedChild()
                    renderer.onClick(rowPos, index)
                },
                focusRequester,
                index,
                null,
            )
        }
        itemContent(ctx, Modifier)
    }

}
