/*
 * Watches a tab page's list and, each time scrolling settles, marks its items as shown again and
 * checks whether the end has been reached, firing BlockScrollToEndEvent on the screen. The check
 * uses the child at adapter position 1 when it is laid out and not a UiKitRecyclerView, and
 * otherwise falls back to position 0.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.event.BlockScrollToEndEvent
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import kotlin.math.abs

class LiveSearchCatalogScreenTabScrollListener(
    val recyclerView: UiKitRecyclerView,
    val screen: LiveSearchCatalogScreen,
    val page: SearchCatalogTabPage,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Runs on every idle state, before the end check, whether or not the end is reached.
            this.recyclerView.notifyShowedAgain(true, true)
            val page = this.page.provideRecyclerView()
            val firstChildView = page.layoutManager?.findViewByPosition(0)
            val secondChildView = page.layoutManager?.findViewByPosition(1)
            val maxScroll: Int = page.computeVerticalScrollRange()
            val currentScroll: Int = page.computeVerticalScrollOffset()
            val currentExtentScroll: Int = page.computeVerticalScrollExtent()
            // Reports when the list has been scrolled to its very end
            if (secondChildView != null && secondChildView !is UiKitRecyclerView) {
                val toolbarTop = -secondChildView.y
                // Example: range 3000, extent 1000, position-1 child height 200 and top padding 0
                // give 1800, so the event with 1 fires only when that child's y is exactly -1800
                // or 1800; one pixel off fires nothing.
                if (maxScroll - currentExtentScroll - secondChildView.height - page.paddingTop == abs(
                        toolbarTop.toDouble()
                    ).toInt()
                ) {
                    screen.fireEvent(BlockScrollToEndEvent(1))
                }
            } else if (firstChildView != null && firstChildView !is UiKitRecyclerView) {
                // Example: range 3000, extent 1000 and top padding 0 fire the event with 0 only at
                // offset exactly 2000. If neither child at position 0 nor 1 is laid out, nothing
                // fires.
                if (maxScroll - currentExtentScroll - page.paddingTop == currentScroll) {
                    screen.fireEvent(BlockScrollToEndEvent(0))
                }
            }
        }
    }
}
