/*
 * Derives a row key by passing an index and its block to the key function.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.BlockState

internal class ItemsIndexedKey(
    private val key: ((index: Int, item: Any) -> Any),
    private val items: List<BlockState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
