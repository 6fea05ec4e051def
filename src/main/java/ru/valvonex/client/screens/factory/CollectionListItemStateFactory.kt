package ru.valvonex.client.screens.factory

import ru.valvonex.models.screen.state.CollectionItemState

/**
 * States of the items of a collection list (the grid that CollectionNewGrid draws).
 */
object CollectionListItemStateFactory {

    /**
     * A page of loading items, which the grid draws as shimmering stubs until the first page
     * arrives. Each gets its own id, since the grid keys its rows by the items.
     */
    @JvmStatic
    fun createStubItems(): Array<CollectionItemState> =
        Array(STUB_ITEMS_COUNT) { index ->
            CollectionItemState().apply {
                id = index
                isLoading = true
            }
        }

    private const val STUB_ITEMS_COUNT = 20
}
