package ru.valvonex.client.screensimpl.screenlivesearch.interactor

import ru.valvonex.client.R
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.LiveSearchScreenInitData
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class LiveSearchRocketInteractor @Inject constructor(
    @JvmField internal val rocket: Rocket,
    internal val stringResourceWrapper: StringResourceWrapper,
) : BasePagesRocketInteractor<LiveSearchScreenInitData>(rocket) {


    init {
        RocketBaseEvent.Details().put(true, "voice_input")
    }

    public override fun provideRocketPage(): RocketUIElement = RocketUiFactory.searchPage(stringResourceWrapper.getString(2131954450))

    /**
     * Cancelling the search is reported with the query that was typed.
     */
    fun sendClickRocketEvent(query: String?) {
        rocket.click(RocketUiFactory.otherButton("cancel", query), provideRocketPage())
    }

    /**
     * The filters button opens the filter settings, so it is reported as that element.
     */
    fun sendFilterButtonClickEvent() {
        rocket.click(
            RocketUiFactory.filterSettings(stringResourceWrapper.getString(R.string.genre_filters_button)),
            provideRocketPage(),
        )
    }

    /**
     * A search on the standard tab with a typed query (the presenter's logStandardTabSearch):
     * the search results section of the search page, the section the vibe search reports for
     * its results. The query is not handed in, so the section carries no title.
     */
    fun sendMobile321() {
        rocket.sectionImpression(
            RocketUiFactory.searchScreen("search_results"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
        )
    }

    companion object {

        // UI positions are 1-based
        @JvmStatic
        fun mapContentToRocketItem(rContent: LightContent, position: Int): RocketUIElement? {
            // Kind 2 gets a compilation poster and every other kind gets a content poster.
            // posterCompilation takes the id before the position, and posterContent takes the
            // position first.
            return if (rContent.kind == 2) {
                // A 0-based position is reported shifted by one, so index 0 becomes 1.
                RocketUiFactory.posterCompilation(rContent.id, position + 1, rContent.title)
            } else {
                RocketUiFactory.posterContent(position + 1, rContent.id, rContent.title)
            }
        }

        @JvmStatic
        fun mapSuggestToRocketItem(autoComplete: LightAutoComplete, position: Int): RocketUIElement? {
            // Object types not listed here give null, so callers must handle a missing element.
            return when (autoComplete.object_type) {
                AutoCompleteObjectType.VIDEO -> RocketUiFactory.posterContent(position + 1, autoComplete.id, autoComplete.title)
                AutoCompleteObjectType.COMPILATION -> RocketUiFactory.posterCompilation(autoComplete.id, position + 1, autoComplete.title)
                // Person posters use name rather than title.
                AutoCompleteObjectType.PERSON -> RocketUiFactory.personPoster(autoComplete.id, position + 1, autoComplete.name)
                AutoCompleteObjectType.SEMANTIC_QUERY -> RocketUiFactory.searchSemanticPoster(position + 1, autoComplete.title)
                AutoCompleteObjectType.COLLECTION -> RocketUiFactory.bundlePoster(autoComplete.id, position + 1, autoComplete.title)
                // Telecasts are identified by channel and show ids instead of their own id.
                AutoCompleteObjectType.TELECAST -> RocketUiFactory.tvprogramThumb(position + 1, autoComplete.tvchannel_id, autoComplete.tvshow_id, autoComplete.title)
                AutoCompleteObjectType.TVCHANNEL -> RocketUiFactory.tvChannelThumb(position + 1, autoComplete.id, autoComplete.title)
                else -> null
            }
        }

    }
}
