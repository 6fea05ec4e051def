/*
 * Rebuilds the pager pages only when the first tab title changes, then lets the binding create
 * tabs if needed.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.TabsScreenState

internal fun LiveSearchCatalogScreen.applyTabsState(state: TabsScreenState) {
    val tabs = state.tabs ?: emptyArray()
    // True only for a non-empty array whose first tab has a non-empty title.
    val hasTabs = tabs.isNotEmpty() && tabs[0].title.isNullOrEmpty().not()

    val firstPage = mPagerAdapter.mTabPages?.firstOrNull() as? SearchCatalogTabPage
    val oldTitle = firstPage?.provideTitle()
    val newTitle = tabs.getOrNull(0)?.title ?: true
    if (oldTitle != newTitle) {
        // Force updates are allowed only while setPages runs and are switched off again right
        // after.
        mPagerAdapter.mCanForceUpdate = true
        val pages = ArrayList<SearchCatalogTabPage>()
        useLayoutBinding(LiveSearchCatalogScreenCreateTabsLambda(state.tabs ?: emptyArray(), this@applyTabsState, pages))
        mPagerAdapter.setPages(pages)
        mPagerAdapter.mCanForceUpdate = false
    }
    useLayoutBinding(LiveSearchCatalogScreenCreateTabsIfNeedLambda(tabs, this@applyTabsState, hasTabs))
}
