/*
 * Sends analytics events from the catalog search screen to Rocket: tab section impressions, search
 * preset clicks and search preset section impressions. Each event is attached to the page element,
 * which is rebuilt from a fixed id and a localized title on every access. Preset positions are
 * sent 1-based in both the click and the section event, so the two numberings match.
 */
package ru.valvonex.client.screensimpl.search.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.SearchPreset
import ru.valvonex.pages.PageId
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screensearch.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SearchCatalogScreenRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mStringResourceWrapper: StringResourceWrapper,
) : SearchRocketInteractor(mRocket, mStringResourceWrapper) {

    /**
     * This is a getter, not a stored value, so each access builds a new element and reads the
     * string resource again.
     */
    override val page: RocketUIElement
        get() = RocketUiFactory.contentSetPage(
                "search_catalogue",
                mStringResourceWrapper.getString(R.string.search_catalog)
        )

    fun getTab(pageId: PageId): RocketUIElement {
        // Any page id other than the three catalog ones falls back to the tv channels element,
        // which matches the fallback title in getTabTitle.
        val elementId = when (pageId) {
            PageId.CatalogFilms -> "films"
            PageId.CatalogSerials -> "serial"
            PageId.CatalogCartoons -> "cartoons"
            else -> "tvchannels"
        }
        return RocketUiFactory.categoryCatalogue(elementId, getTabTitle(pageId))
    }

    fun sendTabSection(pageId: PageId) {
        mRocket.sectionImpression(getTab(pageId), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, page)
    }

    fun getTabTitle(pageId: PageId): String = when (pageId) {
        PageId.CatalogFilms -> mStringResourceWrapper.getString(R.string.films)
        PageId.CatalogSerials -> mStringResourceWrapper.getString(R.string.serials)
        PageId.CatalogCartoons -> mStringResourceWrapper.getString(R.string.cartoons)
        else -> mStringResourceWrapper.getString(R.string.tv_channels)
    }

    fun sendSearchPresetClick(item: SearchPreset, position: Int) {
        // The position arrives 0-based, so the first preset, at 0, is reported as 1, the same
        // number sendSearchPresetSection gives it.
        mRocket.click(
                RocketUiFactory.searchPreset(item.query, position + 1),
                page,
                RocketUiFactory.searchPresets()
        )
    }

    fun sendSearchPresetSection(items: Array<SearchPreset>) {
        val searchPresetElements = Array(items.size) { i ->
            val item = items[i]
            RocketUiFactory.searchPreset(item.query, i + 1)
        }

        mRocket.sectionImpression(
                RocketUiFactory.searchPresets(),
                searchPresetElements,
                RocketBaseEvent.Details.EMPTY,
                page,
        )
    }
}
