/*
 * Handles a tap on a search poster by first logging it to rocket analytics and then opening the
 * matching screen through the presenter's navigator. The current query picks the list the position
 * is read against: an empty query uses the start-screen recommendations, any other query uses the
 * live search results. A position past the end of the chosen list is neither logged nor navigated.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.R

import org.joda.time.DateTime
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.factories.LiveStreamContentCardScreenInitDataFactory
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.rocket.RocketUiFactory

internal class SearchPosterClickHandler(
    private val presenter: VibeSearchScreenPresenter,
) {
    operator fun invoke(click: VibeSearchScreenEvents.SearchPosterClick) {
        // With an empty query, the click is logged under the "start_screen_recommendation" block,
        // captioned with the suggested-search string.
        if (presenter.vibeStateController.query.isEmpty()) {
            val position = click.position
            // getOrNull turns an out-of-range position, such as 5 in a list of 3, into a no-op.
            presenter.liveSearchRecommendationsInteractor.contents.getOrNull(position)?.let {
                val rocketInteractor = presenter.rocketInteractor
                rocketInteractor.rocket.click(
                    VibeSearchRocketInteractor.mapContentToRocketItem(it, position),
                    rocketInteractor.getPage(),
                    RocketUiFactory.searchRecommendation(
                        "start_screen_recommendation",
                        rocketInteractor.strings.getString(R.string.search_suggested),
                    ),
                    rocketInteractor.provideRocketSection(),
                )
                presenter.navigator.showContentScreen(ContentCardScreenInitDataFactory.create(it.toContent()))
            }
        } else {
            // elementAtOrNull returns null past the end, which skips both the logging and the
            // navigation.
            presenter.liveSearchInteractor.searchResults.elementAtOrNull(click.position)?.let { suggested ->
                val rocketInteractor = presenter.rocketInteractor
                // mapSuggestToRocketItem can return null, and then only the analytics click is
                // skipped; navigation below still runs, and the quick-results block is tagged with
                // the current query.
                VibeSearchRocketInteractor.mapSuggestToRocketItem(suggested, click.position)?.let { element ->
                    rocketInteractor.rocket.click(
                        element,
                        rocketInteractor.getPage(),
                        rocketInteractor.provideRocketSection(),
                        RocketUiFactory.searchQuickResults(rocketInteractor.vibeStateController.query),
                    )
                }

                // Each listed autocomplete type opens its own screen, and any other type falls to
                // else and does nothing.
                when (suggested.object_type) {
                    AutoCompleteObjectType.MOVIE,
                    AutoCompleteObjectType.VIDEOCLIP,
                        -> {
                        presenter.navigator.showContentScreen(ContentCardScreenInitDataFactory.create(suggested.toContent()))
                    }

                    AutoCompleteObjectType.TVCAST -> {
                        val broadcast = suggested.toTvCast()
                        // a broadcast that has not started yet opens its announcement instead of the player
                        val isNotStarted = broadcast.start != null && DateTime(broadcast.start).isAfterNow
                        // The channel for either screen is built from only the broadcast's channel
                        // id and title.
                        val tvChannel = TvChannel().apply {
                            id = broadcast.tvchannel_id
                            title = broadcast.tvchannel_title
                        }
                        // For example, a broadcast starting an hour from now opens the not-started
                        // screen with its start time, while one with no start or an earlier start
                        // opens the channel player.
                        if (isNotStarted) {
                            presenter.navigator.showNotStartedBroadcast(
                                tvChannel,
                                broadcast.start,
                                true,
                            )
                        } else {
                            presenter.navigator.showTvChannelPlayer(tvChannel)
                        }
                    }

                    AutoCompleteObjectType.PERSON -> {
                        presenter.navigator.showPerson(suggested.toPerson())
                    }

                    AutoCompleteObjectType.COLLECTION -> {
                        presenter.navigator.showCollection(suggested.toCollectionInfo(), false)
                    }

                    AutoCompleteObjectType.TVCHANNEL -> {
                        presenter.navigator.showTvChannelPlayer(suggested.toTvChannel())
                    }

                    AutoCompleteObjectType.LIVESTREAM -> {
                        // For a child's active profile the tap is still logged, but no live stream
                        // card opens.
                        if (!presenter.userController.isActiveProfileChild()) {
                            presenter.navigator.showLiveStreamContentCard(
                                LiveStreamContentCardScreenInitDataFactory.create(suggested.id),
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
