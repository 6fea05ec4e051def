/*
 * Fills the screen's TV lazy column with a 32 dp spacer, one row per menu item and a closing 32 dp
 * spacer. The menu rows are drawn by ItemsIndexedContent, which shares the screen's focus
 * requester list.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListScope

import ru.valvonex.models.screen.state.AmountExceedNewState
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class ScreenItemsBuilder(
    private val screenState: State<AmountExceedNewState>,
    private val menuItemFocusRequesters: MutableList<DpadFocusRequester>,
    private val screen: AmountExceedNewScreen,
) : (TvLazyListScope) -> Unit {
    // An extension function type can't be a supertype; the screen calls invoke(this) from the
    // column's content.
    override fun invoke(scope: TvLazyListScope) {
        scope.item {
            Spacer(modifier = Modifier.height(32.dp))
        }
        // The items are read from the state once per invoke, so the row count and the array handed
        // to the row content come from the same snapshot.
        val menuItems = screenState.value.menuItems
        val itemsContent = ItemsIndexedContent(
            items = menuItems,
            menuItemFocusRequesters = menuItemFocusRequesters,
            screen = screen
        )
        // Because no key is given, rows are identified by position, and every row gets a null
        // content type.
        scope.items(
            count = menuItems.size,
            key = null,
            contentType = ItemsIndexedNullKey(items = menuItems),
            itemContent = { index -> itemsContent(this, index) }
        )
        scope.item {
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
