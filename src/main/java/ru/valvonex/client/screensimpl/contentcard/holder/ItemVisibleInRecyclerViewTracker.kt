package ru.valvonex.client.screensimpl.contentcard.holder

import ru.valvonex.uikit.recycler.OnVisibleItemsListener

/**
 * Hands the first and the last visible position that the list reports on to a callback, as the
 * content card's nested lists use it to fire their items' visibility.
 */
class ItemVisibleInRecyclerViewTracker(
    private val onVisibleItems: (firstVisibleIndex: Int, lastVisibleIndex: Int) -> Unit,
) : OnVisibleItemsListener {
    override fun onVisibleItemsChanged(firstVisibleItem: Int, lastVisibleItem: Int, userInduced: Boolean) {
        onVisibleItems(firstVisibleItem, lastVisibleItem)
    }
}
