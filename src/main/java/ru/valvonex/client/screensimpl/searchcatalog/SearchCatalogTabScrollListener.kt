package ru.valvonex.client.screensimpl.searchcatalog

import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.uikit.recycler.UiKitRecyclerView

class SearchCatalogTabScrollListener(
    private val view: UiKitRecyclerView,
    private val screen: SearchCatalogScreen,
    private val page: SearchCatalogTabPage
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs only when scrolling settles, so the end check happens once per scroll rather than
        // on every frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // From a scroll and forced, as the live search catalog's tab scroll listener does
            view.notifyShowedAgain(true, true)
            screen.checkScrollToEnd(page.provideRecyclerView())
        }
    }
}
