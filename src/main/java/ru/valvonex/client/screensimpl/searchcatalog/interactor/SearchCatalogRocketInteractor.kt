/*
 * Builds the analytics UI elements for the search page, the active catalog tab, and each poster or
 * suggestion shown on it, using the injected string wrapper for visible titles. The tab section
 * and its title use the same page-to-name choice, so both fall back to TV channels together. The
 * companion maps result items to elements with a one-based position and is static, so callers need
 * no instance.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.content.LightContent
import ru.valvonex.pages.PageId
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SearchCatalogRocketInteractor @Inject constructor(
        val rocket: Rocket,
        val stringResourceWrapper: StringResourceWrapper
) {

    /**
     * These shared details carry a true voice_input flag and are built once per interactor.
     */
    val voiceSearchDetails = RocketBaseEvent.Details().also {
        it.put(true, "voice_input")
    }

    /**
     * Any page other than films, serials or cartoons, including null, is reported as tvchannels.
     * getTabTitle uses the same fallback, so the section name and title stay paired.
     */
    fun getCatalogTabSection(pageId: PageId?): RocketUIElement = RocketUiFactory.categoryCatalogue(
            when {
                pageId == PageId.CatalogFilms -> "films"
                pageId == PageId.CatalogSerials -> "serial"
                pageId == PageId.CatalogCartoons -> "cartoons"
                else -> "tvchannels"
            },
            getTabTitle(pageId)
    )

    fun getPage(): RocketUIElement = RocketUiFactory.searchPage(stringResourceWrapper.getString(R.string.search))

    fun getTabTitle(pageId: PageId?): String = when {
        pageId == PageId.CatalogFilms -> stringResourceWrapper.getString(R.string.films)
        pageId == PageId.CatalogSerials -> stringResourceWrapper.getString(R.string.serials)
        pageId == PageId.CatalogCartoons -> stringResourceWrapper.getString(R.string.cartoons)
        else -> stringResourceWrapper.getString(R.string.tvchannels)
    }

    companion object {
        /**
         * Converts a zero-based list index to the one-based position that is reported, so index 0
         * becomes 1.
         */
        private fun getUiPosition(position: Int): Int = position + 1

        /**
         * posterCompilation takes the id before the position, while posterContent takes the
         * position first, so keep that argument order when editing.
         */
        @JvmStatic
        fun mapContentToRocketItem(content: LightContent, position: Int): RocketUIElement = when (content.kind) {
            // kind 2 marks a compilation
            2 -> RocketUiFactory.posterCompilation(content.id, getUiPosition(position), content.title)
            else -> RocketUiFactory.posterContent(getUiPosition(position), content.id, content.title)
        }

        /**
         * Returns null for any object type not listed, so callers must skip those suggestions.
         */
        @JvmStatic
        fun mapSuggestToRocketItem(complete: LightAutoComplete, position: Int): RocketUIElement? = when (complete.object_type) {
            AutoCompleteObjectType.VIDEO -> RocketUiFactory.posterContent(getUiPosition(position), complete.id, complete.title)
            AutoCompleteObjectType.COMPILATION -> RocketUiFactory.posterCompilation(complete.id, getUiPosition(position), complete.title)
            // Persons are labelled by name rather than title.
            AutoCompleteObjectType.PERSON -> RocketUiFactory.personPoster(complete.id, getUiPosition(position), complete.name)
            AutoCompleteObjectType.SEMANTIC_QUERY -> RocketUiFactory.searchSemanticPoster(getUiPosition(position), complete.title)
            AutoCompleteObjectType.COLLECTION -> RocketUiFactory.bundlePoster(complete.id, getUiPosition(position), complete.title)
            // Telecasts are identified by their channel and show ids, not by the suggestion's own
            // id.
            AutoCompleteObjectType.TELECAST -> RocketUiFactory.tvprogramThumb(
                            getUiPosition(position),
                            complete.tvchannel_id,
                            complete.tvshow_id,
                            complete.title
                    )

            AutoCompleteObjectType.TVCHANNEL -> RocketUiFactory.tvChannelThumb(getUiPosition(position), complete.id, complete.title)
            else -> null
        }
    }


}
