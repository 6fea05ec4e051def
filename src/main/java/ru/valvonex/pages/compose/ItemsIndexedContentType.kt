/*
 * Gives each row its block's view type as the lazy-list content type.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.BlockState

internal class ItemsIndexedContentType(
    private val items: List<BlockState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = items[index].viewType
}
