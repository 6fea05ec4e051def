/*
 * Builds the LazyRow content lambda. Given the lazy list scope, it registers one lazy item per
 * section item, and each item is keyed, typed and drawn from the same array by
 * AnyCollectionRowItem.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.uikit.compose.DpadFocusManager

internal class AnyCollectionRowItems(
    private val blockItems: Array<SectionItemScreenState>?,
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
    private val page: Int,
    private val focusManager: DpadFocusManager.DpadFocusManagerLocal,
    private val itemContent: @Composable (PagesCollectionItemContext<SectionItemScreenState>, Modifier) -> Unit,
    private val itemWidth: Float,
    private val lazyRowFocus: FocusRequester,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // A null array leaves the scope untouched, so the row composes with no items.
        val blockItems = blockItems ?: return
        // The key, content type and item content all read the same blockItems array, so a lazy
        // index refers to the same element in each of them, and count matches the array size.
        scope.items(
            count = blockItems.size,
            key = AnyCollectionRowKey(blockItems),
            contentType = AnyCollectionRowContentType(blockItems),
            itemContent = AnyCollectionRowItem(
                renderer = renderer,
                rowPos = rowPos,
                page = page,
                focusManager = focusManager,
                itemContent = itemContent,
                itemWidth = itemWidth,
                blockItems = blockItems,
                lazyRowFocus = lazyRowFocus,
            )
        )
    }
}
