/*
 * Sends section-impression analytics for the part of a live-stream card list that has become
 * visible, given by the inclusive range event.from..event.to. For each block type the visible
 * slice is taken with getRange from the list held by the matching interactor, and nothing is sent
 * when that slice is empty. Watch-also and episode slices are turned into poster entries here and
 * sent with rocket.sectionImpression. Broadcast slices go to broadcastsSection, with a flag that
 * tells the two broadcast lists apart. Other block types are ignored.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.extensions.content.isVirtualSeason
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.getRange

internal class BlockVisibleHandler(
    private val presenter: LiveStreamContentCardScreenPresenter,
) : suspend (BlockVisibleEvent) -> Unit {
    override suspend fun invoke(event: BlockVisibleEvent) {
        val season: ContentCardSeason?
        val broadcastBlockInteractor = presenter.broadcastBlockInteractor
        val rocketInteractor = presenter.rocketInteractor
        val episodesBlockInteractor = presenter.episodesBlockInteractor
        when (event.type) {
            LiveStreamBlockType.WATCH_ALSO -> {
                presenter.watchAlsoBlockInteractor.content.getRange(event.from .. event.to).let { content ->
                    if (content.isNotEmpty()) {
                        val menu = content.toTypedArray()
                        rocketInteractor.rocket.sectionImpression(
                            RocketUiFactory.similar(event.title),
                            Array(menu.size) { index ->
                                menu[index].let { item ->
                                    val thisIndex = event.from + index + 1
                                    if (item.kind == 2) RocketUiFactory.posterCompilation(item.id, thisIndex, item.title)
                                    else RocketUiFactory.posterContent(thisIndex, item.id, item.title)
                                }
                            },
                            RocketBaseEvent.Details.EMPTY,
                            rocketInteractor.provideRocketPage()
                        )
                    }
                }
            }

            LiveStreamBlockType.BROADCASTS -> {
                broadcastBlockInteractor.broadcasts.getRange(event.from..event.to).let { broadcasts ->
                    if (broadcasts.isNotEmpty()) {
                        rocketInteractor.broadcastsSection(
                            event.title,
                            false,
                            event.from,
                            broadcasts.toTypedArray()
                        )
                    }
                }
            }

            LiveStreamBlockType.OTHER_BROADCASTS -> {
                broadcastBlockInteractor.otherBroadcasts.getRange(event.from..event.to).let { broadcasts ->
                    if (broadcasts.isNotEmpty()) {
                        rocketInteractor.broadcastsSection(
                            event.title,
                            true,
                            event.from,
                            broadcasts.toTypedArray()
                        )
                    }
                }
            }

            LiveStreamBlockType.EPISODES -> {
                // When episodesBlockModel is null, episodes becomes null, which skips the
                // impression below, and seasons becomes an empty list.
                val episodes = episodesBlockInteractor.episodesBlockModel?.episodes?.getRange(event.from..event.to)
                val seasons = episodesBlockInteractor.episodesBlockModel?.seasons ?: emptyList()
                // The current season is looked up by currentSeasonIndex, and index 0 is used when
                // there is no model. An index outside seasons yields null.
                season = seasons.getOrNull(episodesBlockInteractor.episodesBlockModel?.currentSeasonIndex() ?: 0)
                if (episodes != null && episodes.isNotEmpty()) {
                    val rocketInteractor = presenter.rocketInteractor
                    val item = event.title
                    val seasonNumber = event.from
                    val positionSeason = season?.number
                    // seasonId stays null when no season was found and also when the season is
                    // virtual, because the takeIf check only passes when isVirtualSeason() returns
                    // false.
                    val seasonId = season.takeIf { it?.isVirtualSeason() == false }?.season_id
                    val contentId = presenter.contentParamsHolder.contentParams.contentId
                    val collectionElements = episodes.toTypedArray()
                    // seasonNumber and from both hold event.from, the first visible index. It
                    // offsets the one-based episode positions the same way as in the watch-also
                    // branch.
                    val from = seasonNumber
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.seasonCollection(
                            positionSeason,
                            item,
                            seasonId,
                            contentId,
                        ),
                        Array(collectionElements.size) { index ->
                            collectionElements[index]!!.let { episode ->
                                val thisIndex = from + index + 1
                                RocketUiFactory.episodePoster(thisIndex, contentId, episode.id, episode.title, seasonId)
                            }
                        },
                        RocketBaseEvent.Details.EMPTY,
                        rocketInteractor.provideRocketPage(),
                    )
                }
            }

            else -> {}
        }
    }
}
