/*
 * Sends a rocket section impression for the rows currently visible in live search. An empty query
 * maps the visible range onto start-screen recommendations. Otherwise it maps onto suggestions, or
 * sends an empty-search impression when there are none. If either end of the range is out of
 * bounds, nothing is sent.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.LiveSearchVisibleEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils

internal class LiveSearchVisibleHandler(
    private val presenter: VibeSearchScreenPresenter
) : suspend (LiveSearchVisibleEvent) -> Unit {
    override suspend fun invoke(event: LiveSearchVisibleEvent) {
        with(presenter) {
            val query = vibeStateController.query
            if (query.isEmpty()) {
                // SearchBlock already takes the title row off both positions, so they index the
                // recommendations array directly, as SearchPosterClick positions do.
                val firstVisible = event.fromPosition
                val recommendations = liveSearchRecommendationsInteractor.contents
                // Both ends must be valid indices. For example, toPosition 5 with four
                // recommendations sends no impression.
                if (ArrayUtils.inRange(recommendations, firstVisible) &&
                    ArrayUtils.inRange(recommendations, event.toPosition)
                ) {
                    // The range is inclusive: positions 2..4 give three items. Each item is mapped
                    // with its absolute index it + firstVisible, so the third gets 4.
                    val visible = recommendations.sliceArray(firstVisible..event.toPosition)
                    val elements: Array<RocketUIElement> = Array(visible.size) {
                        VibeSearchRocketInteractor.mapContentToRocketItem(visible[it], it + firstVisible)
                    }
                    // Recommendations are logged under the start_screen_recommendation section,
                    // with a title string fetched from rocketInteractor.strings.
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.searchRecommendation(
                            "start_screen_recommendation",
                            rocketInteractor.strings.getString(2131954982)
                        ),
                        elements,
                        RocketBaseEvent.Details.EMPTY,
                        rocketInteractor.getPage(),
                        rocketInteractor.provideRocketSection()
                    )
                }
            } else {
                // Copied to an array so the same inRange checks and sliceArray apply as in the
                // recommendations branch.
                val suggestions = liveSearchInteractor.searchResults.toTypedArray()
                // Once the last page is loaded the trailing item is not a suggestion
                val toPosition = event.toPosition - if (liveSearchInteractor.isLastPageLoaded) 1 else 0
                when {
                    // An empty suggestion list always logs an empty-search impression, whatever
                    // the visible range.
                    suggestions.isEmpty() -> {
                        rocketInteractor.rocket.sectionImpression(
                            RocketUiFactory.searchEmpty(rocketInteractor.vibeStateController.query),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY,
                            rocketInteractor.getPage(),
                            rocketInteractor.provideRocketSection()
                        )
                    }

                    // fromPosition is used as given, while the upper end is the adjusted
                    // toPosition. If either is out of range, nothing is logged.
                    ArrayUtils.inRange(suggestions, event.fromPosition) &&
                            ArrayUtils.inRange(suggestions, toPosition) -> {

                        val visible = suggestions.sliceArray(event.fromPosition..toPosition)
                        // Suggestion types the rocket has no element for stay null entries.
                        val elements: Array<RocketUIElement?> = Array(visible.size) {
                            VibeSearchRocketInteractor.mapSuggestToRocketItem(visible[it], it + event.fromPosition)
                        }
                        rocketInteractor.rocket.sectionImpression(
                            RocketUiFactory.searchQuickResults(query),
                            elements,
                            RocketBaseEvent.Details.EMPTY,
                            rocketInteractor.getPage(),
                            rocketInteractor.provideRocketSection()
                        )
                    }
                }
            }
        }
    }
}
