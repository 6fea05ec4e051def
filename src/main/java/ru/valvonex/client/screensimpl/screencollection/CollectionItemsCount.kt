/*
 * Reports how many items the collection state currently holds, reading the item list afresh on
 * each call.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.CollectionScreenItemsState

internal class CollectionItemsCount(
    private val collectionItems: State<CollectionScreenItemsState>
) : () -> Int {
    override fun invoke(): Int = collectionItems.value.items.size
}
