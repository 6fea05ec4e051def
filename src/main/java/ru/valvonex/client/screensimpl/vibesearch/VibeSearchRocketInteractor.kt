/*
 * Builds RocketUIElement descriptions for the vibe search screen through RocketUiFactory. There is
 * a fixed page element, a section element chosen from the state and query held by
 * VibeStateController and the results held by LiveSearchInteractor, and one element per list item.
 * The item mappers sit in the companion object, so they use no instance state and can be called
 * for vibe cards, content entries and autocomplete suggestions alike. Every mapper turns the
 * zero-based list position into a one-based position before passing it on.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.R

import javax.inject.Inject

import org.joda.time.DateTime

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.vibesearch.interactor.LiveSearchInteractor
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.VibeSearchInitData
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState
import ru.valvonex.models.screen.state.vibesearch.VibeStartState
import ru.valvonex.models.screen.state.vibesearch.VibeState
import ru.valvonex.models.vibesearch.ContentTypeEnum
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class VibeSearchRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val vibeStateController: VibeStateController,
    private val liveSearchInteractor: LiveSearchInteractor,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<VibeSearchInitData>(rocket) {

    /**
     * The page element is the same search_page type whatever the state.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.search_page)
    }

    /**
     * Reads the state and the query at call time, so the section reflects whatever the controller
     * and the live search hold at that moment.
     */
    public override fun provideRocketSection(): RocketUIElement {
        val state = vibeStateController.currentState()
        val query = vibeStateController.query

        return when (state) {
            is VibeStartState -> {
                RocketUiFactory.searchScreen("start_screen", state.title)
            }
            is VibeSearchState -> {
                // "search_empty" is chosen only when a query was typed and live search returned
                // nothing. An empty query gives "search_results" even with no results.
                val result = if (query.isNotEmpty() && liveSearchInteractor.searchResults.isEmpty()) {
                    "search_empty"
                } else {
                    "search_results"
                }
                // In the recommends mode the localized recommends title replaces the query as the
                // section title.
                val vibeQuery = if (state.isRecommends) strings.getString(R.string.vibe_search_recommends_title) else query
                RocketUiFactory.searchScreen(result, vibeQuery)
            }
            else -> {
                // Any state that is neither start nor search falls back to a "vibe_search" section
                // with no title.
                RocketUiFactory.searchScreen("vibe_search")
            }
        }
    }

    companion object {
        /**
         * Maps a vibe card to a compilation or content poster. A missing contentId is sent as -1.
         */
        fun item(vibeContentCard: VibeContentCard, position: Int): RocketUIElement {
            val posterPosition = position + 1
            val posterId = vibeContentCard.posterId
            // Joins the shield title, the duration and the comma-separated tones with underscores.
            // For example, title "A", duration "90" and tones x, y give "A_90_x, y", and "A" with
            // an empty duration and tone x gives "A_x". When all three parts are empty the result
            // is null.
            val params = buildString {
                append(vibeContentCard.beerkaShieldState?.title ?: "")
                if (isNotEmpty()) append("_")
                append(vibeContentCard.duration)
                if (vibeContentCard.duration.isNotEmpty()) append("_")
                append(vibeContentCard.tones.joinToString(", "))
            }.ifEmpty { null }

            return when {
                vibeContentCard.kind == ContentTypeEnum.COMPILATION_CT -> {
                    RocketUiFactory.posterCompilation(
                        vibeContentCard.contentId ?: -1,
                        posterPosition,
                        posterId,
                        vibeContentCard.title,
                        params,
                    )
                }
                else -> {
                    RocketUiFactory.posterContent(
                        posterPosition,
                        vibeContentCard.contentId ?: -1,
                        posterId,
                        vibeContentCard.title,
                        params
                    )
                }
            }
        }

        /**
         * The first poster id is used, or null when the content has no posters.
         */
        fun mapContentToRocketItem(content: LightContent, position: Int): RocketUIElement {
            return when (content.kind) {
                // kind 2 is a compilation
                2 -> {
                    RocketUiFactory.posterCompilation(
                        content.title,
                        content.id,
                        position + 1,
                        content.posters.firstOrNull()?.id,
                    )
                }
                else -> {
                    RocketUiFactory.posterContent(
                        content.title,
                        position + 1,
                        content.id,
                        content.posters.firstOrNull()?.id,
                    )
                }
            }
        }

        /**
         * Returns null for any object type not listed, so the caller gets no element for those
         * suggestions.
         */
        fun mapSuggestToRocketItem(item: LightAutoComplete, position: Int): RocketUIElement? {
            return when (item.object_type) {
                AutoCompleteObjectType.VIDEO -> {
                    RocketUiFactory.posterContent(position + 1, item.id, item.title, item.posters.firstOrNull()?.id)
                }
                AutoCompleteObjectType.COMPILATION -> {
                    RocketUiFactory.posterCompilation(item.id, position + 1, item.title, item.posters.firstOrNull()?.id)
                }
                AutoCompleteObjectType.PERSON -> {
                    RocketUiFactory.personPoster(item.id, position + 1, item.name)
                }
                AutoCompleteObjectType.COLLECTION -> {
                    RocketUiFactory.searchSemanticPoster(position + 1, item.title)
                }
                AutoCompleteObjectType.TELECAST -> {
                    // A telecast whose start time is already past is reported as "running"; a
                    // future one is reported as "date".
                    val type = if (DateTime(item.start).isBeforeNow) {
                        "running"
                    } else {
                        "date"
                    }

                    RocketUiFactory.tvprogramThumb(position + 1, item.tvchannel_id, item.tvshow_id, item.title, type)
                }
                AutoCompleteObjectType.TVCHANNEL -> {
                    RocketUiFactory.tvChannelThumb(position + 1, item.id, item.title)
                }
                AutoCompleteObjectType.SPORT_BROADCAST -> {
                    // A sport broadcast passes its status token and both the compilation and
                    // content ids alongside its own id.
                    RocketUiFactory.broadcastThumb(
                        item.id,
                        position + 1,
                        item.name,
                        item.status.Token,
                        item.compilation_id,
                        item.content_id
                    )
                }
                else -> {
                    null
                }
            }
        }
    }
}
