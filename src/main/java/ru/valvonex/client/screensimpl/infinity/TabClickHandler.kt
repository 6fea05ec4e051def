/*
 * Reports every tab click, but only a click on a different tab reports a screen show and reloads
 * all blocks.
 */
package ru.valvonex.client.screensimpl.infinity

@SuppressWarnings("unused")
internal suspend fun InfinityScreenPresenter.handleTabClick(event: TabClickEvent) {
    infinityRocketInteractor.onTabClick(event.genreId, event.title)
    if (currentTabIndex != event.index) {
        infinityRocketInteractor.onScreenShow()
        currentTabIndex = event.index
        loadInfinityBlocks(refreshAll = true)
    }
}
