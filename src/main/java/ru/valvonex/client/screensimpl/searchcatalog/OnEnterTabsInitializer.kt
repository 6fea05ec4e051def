/*
 * Builds the catalog tab list from the child-profile and TV-channel flags and stores it on the
 * presenter. When no tab is chosen yet, it picks the initial tab from the screen's category id,
 * then applies rocket params. Both flags are read here, so they must be set before this runs.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.models.version.VersionData
import ru.valvonex.pages.PageId

internal class OnEnterTabsInitializer(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (VersionData) -> Unit {

    override suspend fun invoke(versionData: VersionData) {
        // Child profiles get no serials tab, and the TV channels tab is added last only when
        // enabled.
        val tabStates = if (presenter.mIsChildProfileActive && presenter.mIsShowTvChannels) {
            presenter.createTabStates(
                PageId.CatalogCartoons,
                PageId.CatalogFilms,
                PageId.CatalogTvChannels
            )
        } else if (presenter.mIsChildProfileActive) {
            presenter.createTabStates(PageId.CatalogCartoons, PageId.CatalogFilms)
        } else if (presenter.mIsShowTvChannels) {
            presenter.createTabStates(
                PageId.CatalogSerials,
                PageId.CatalogFilms, PageId.CatalogCartoons, PageId.CatalogTvChannels
            )
        } else {
            presenter.createTabStates(
                PageId.CatalogSerials,
                PageId.CatalogFilms, PageId.CatalogCartoons
            )
        }
        presenter.mTabsState = TabsScreenState(tabStates)
        // -1 means no tab chosen yet; an existing selection is kept.
        if (presenter.mCurrentTab == -1) {
            val data =
                presenter.initData as SearchCatalogScreenInitData
            val categoryId = data.categoryId
            val catalogPage =
                when {
                    categoryId == 14 -> PageId.CatalogFilms
                    categoryId == 15 && !presenter.mIsChildProfileActive -> PageId.CatalogSerials
                    categoryId == 17 -> PageId.CatalogCartoons
                    categoryId == 18 && presenter.mIsShowTvChannels -> PageId.CatalogTvChannels
                    presenter.mIsChildProfileActive -> PageId.CatalogCartoons
                    else -> PageId.CatalogSerials
                }
            // Without tabs the first tab stays selected; an absent page gives -1
            val indexOfTab = presenter.mTabsState?.tabs?.indexOfFirst { it.id == catalogPage.id } ?: 0
            presenter.mCurrentTab = indexOfTab
        }
        presenter.applyRocketParams()
    }
}
