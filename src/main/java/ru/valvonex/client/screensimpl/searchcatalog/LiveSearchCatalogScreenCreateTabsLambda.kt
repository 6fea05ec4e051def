/*
 * Builds one SearchCatalogTabPage per tab state and appends the pages, in tab order, to the
 * caller's tabPageList. Each page gets its own PagesAdapter from the screen's
 * autoSubscriptionProvider. Every page's list gets a fetcher-pausing scroll listener and the
 * screen's shared visible-items listener, and only tabs outside the five catalog page ids also get
 * the end-of-list scroll listener. The same catalog check picks the visibility part given to the
 * list's position finder. Pages are appended, never replaced, so a second call on the same list
 * adds a second set.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.pages.PageId
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.tools.view.FetcherPauserOnScrollListener
import ru.valvonex.uikit.FixedForPositionsLinearLayoutManager

internal class LiveSearchCatalogScreenCreateTabsLambda(
    val tabsItems: Array<TabScreenState>,
    val screen: LiveSearchCatalogScreen,
    val tabPageList: ArrayList<SearchCatalogTabPage>,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val binding = p1 as LiveSearchCatalogLayoutBinding
        tabsItems.forEach {
            val tabId = it?.id
            // A tab counts as a catalog tab when its id equals any of the five catalog PageIds;
            // e.g. a tab with PageId.CatalogSerials.id gets 0.5 below and no end-of-list listener.
            val isNewCatalog = tabId == PageId.CatalogFilms.id ||
                tabId == PageId.CatalogSerials.id ||
                tabId == PageId.CatalogCartoons.id ||
                tabId == PageId.CatalogTvChannels.id ||
                tabId == PageId.Catalog.id
            val context = binding.root.context
            val tabPage = SearchCatalogTabPage(context, PagesAdapter(screen.autoSubscriptionProvider))
            val carousel = tabPage.provideRecyclerView()

            carousel.addOnScrollListener(FetcherPauserOnScrollListener())
            if (!isNewCatalog) {
                carousel.addOnScrollListener(
                    LiveSearchCatalogScreenTabScrollListener(
                        recyclerView = carousel,
                        screen = screen,
                        page = tabPage,
                    )
                )
            }

            // Each tab page reports its visible range as the screen's own carousel does
            // (ItemsVisibleScreenEvent); MainScreenExternalSyntheticLambda0 exists nowhere.
            carousel.addOnVisibleItemsListener(screen.mCarouselVisibleItemsListener)

            val partialCarousel = when (isNewCatalog) {
                true -> 0.5f
                false -> 0.00001f
            }
            (carousel.layoutManager as FixedForPositionsLinearLayoutManager)
                .mItemPositionFinder.setVisibilityPart(partialCarousel)

            // The title is set before the page is added, so each entry in tabPageList is complete
            // when it appears, in the same order as tabsItems.
            tabPage.mTitle = it?.title
            tabPageList.add(tabPage)
        }
    }
}
