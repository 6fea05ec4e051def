/*
 * Holds a collection screen's tab list, selected tab index and catalog filter, and keeps them in
 * step. One overload picks the tab from a catalog, the other rewrites the catalog's genre filters
 * from a tab index. The tabs must be stored first, or neither overload can find a match.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import javax.inject.Inject

import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.CategoriesRepository
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Genre
import ru.valvonex.tools.cache.ICacheManager

class CollectionTabsInteractor @Inject constructor(
        val versionInfoProvider: VersionInfoProvider.Runner,
        val cache: ICacheManager,
        val flowRequester: FlowRequester,
        val categoriesRepository: CategoriesRepository,
) {
    @Volatile
    var selectedTab: Int = 0

    @Volatile
    var tabs: Array<Genre> = emptyArray()

    @Volatile
    var catalogInfo: CatalogInfo = CatalogInfo()

    fun updateCatalogInfo(catalogInfo: CatalogInfo) {
        this.catalogInfo = catalogInfo
        // Tab 0 means no meta genre filter, so genre tabs are shifted by one
        val selectedTab = when (catalogInfo.meta_genres.size) {
            // For example, if meta_genres is [7] and genre 7 sits at tabs index 2, the selected
            // tab becomes 3. If 7 is absent, -1 + 1 selects tab 0.
            1 -> tabs.indexOfFirst { it.id == catalogInfo.meta_genres.first() } + 1
            else -> 0
        }
        this.selectedTab = selectedTab
    }

    fun updateCatalogInfo(selectedTab: Int) {
        // Index 0, or any index out of range, finds no tab and clears both genre filters.
        tabs.getOrNull(selectedTab - 1)?.let {
            catalogInfo.meta_genres = intArrayOf(it.id)
            catalogInfo.genres = it.genres_list
        } ?: run {
            catalogInfo.meta_genres = intArrayOf()
            catalogInfo.genres = intArrayOf()
        }
        this.selectedTab = selectedTab
    }
}
