/*
 * Reports the visible item range to the screen as an InstantItemsVisibleEvent, with the first
 * index as fromPosition and the last as toPosition.
 */
package ru.valvonex.client.screensimpl.infinity

private class InstantItemsVisibleAction(
    private val screen: InfinityScreen,
) : (Int, Int) -> Unit {
    override fun invoke(firstVisibleItemIndex: Int, lastVisibleItemIndex: Int) {
        screen.fireEvent(
            InstantItemsVisibleEvent(
                /* 0 */ fromPosition = firstVisibleItemIndex,
                /* 1 */ toPosition = lastVisibleItemIndex,
            )
        )
    }
}
