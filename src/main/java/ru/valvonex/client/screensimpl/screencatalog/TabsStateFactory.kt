/*
 * Maps catalog PageIds to tab titles and Rocket UI ids, and builds TabScreenState arrays from
 * them. Both lookups treat every PageId other than films, serials and cartoons, including null, as
 * the TV tab.
 */
package ru.valvonex.client.screensimpl.screencatalog

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.R
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.pages.PageId
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
object TabsStateFactory {

    fun createTabStates(
        strings: ResourcesWrapper,
        vararg pageIds: PageId
    ): Array<TabScreenState> {
        // Builds one state per argument, in argument order, keyed by pageId.id. Passing no pageIds
        // yields an empty array.
        return Array(pageIds.size) { index ->
            val pageId = pageIds[index]
            TabScreenState(
                pageId.id,
                getTabTitle(pageId, strings)
            )
        }
    }

    fun getTabTitle(pageId: PageId?, strings: StringResourceWrapper): String {
        return when (pageId) {
            PageId.CatalogFilms -> strings.getString(R.string.catalog_tabs_movies)
            PageId.CatalogSerials -> strings.getString(R.string.catalog_tabs_tv_shows)
            PageId.CatalogCartoons -> strings.getString(R.string.catalog_tabs_cartoons)
            else -> strings.getString(R.string.catalog_tabs_tv)
        }
    }

    fun getTabUiId(pageId: PageId?): String {
        // These cases must stay in step with getTabTitle so that a tab's id and title name the
        // same page.
        return when (pageId) {
            PageId.CatalogFilms -> "films"
            PageId.CatalogSerials -> "serial"
            PageId.CatalogCartoons -> "cartoons"
            else -> "tvchannels"
        }
    }

}
