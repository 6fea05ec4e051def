/*
 * Handles three kinds of mini drama screen events: badge clicks, end screen visibility and item
 * clicks. Each handler looks up the block and its video item by blockId at the moment the event
 * arrives. It then reports a click or impression through rocketInteractor.rocket when a player
 * element can be built for the row. Badge and item clicks then navigate to the vertical series
 * screen or the player. The returned flows only attach onEach actions, so nothing runs until they
 * are collected.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.minidrama

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityFavouritesRepository
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.MiniDramaBadgeClick
import ru.valvonex.client.screensimpl.infinity.MiniDramaClick
import ru.valvonex.client.screensimpl.infinity.MiniDramaEndScreenVisible
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.infinity.player.InfinityVideoInteractor
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.papirus.infinity.MiniDramaData
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class InfinityMiniDramaInteractor @Inject constructor(
    private val resources: ResourcesWrapper,
    private val favouritesRepository: InfinityFavouritesRepository,
    private val navigator: Navigator,
    private val rocketInteractor: InfinityScreenRocketInteractor,
    private val blocksProvider: InfinityBlocksProvider,
    private val videoInteractor: InfinityVideoInteractor,
    private val prefetcher: Prefetcher
) : BaseBlockInteractor<MiniDramaData>() {

    /**
     * Returns one flow per event type, each filtering the session's shared event stream by class,
     * in the order badge, end screen, click.
     */
    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            collector.ofType(MiniDramaBadgeClick::class.java).onEach {
                // watchId is null when the block has no video item or the item is not a
                // VerticalSeriesResponseItem. That null is still passed to createMiniDramaDetails.
                val watchId =
                    (videoInteractor.getVideoItemFromBlockId(it.blockId) as? VerticalSeriesResponseItem)?.watchId
                val block = blocksProvider.getBlockById(it.blockId)

                // The click is reported only if miniDramaPlayer builds an element for this row and
                // block, while the navigation below runs either way.
                InfinityScreenRocketInteractor.miniDramaPlayer(it.rowPos, block)?.let { player ->
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButton("short_shows"),
                        InfinityScreenRocketInteractor.createMiniDramaDetails(watchId),
                        rocketInteractor.provideRocketPage(),
                        player
                    )
                }
                // Opens the vertical series screen with no arguments, even when the block lookup
                // returned null.
                navigator.showVerticalSeries()
            },
            collector.ofType(MiniDramaEndScreenVisible::class.java).onEach {
                val watchId =
                    (videoInteractor.getVideoItemFromBlockId(it.blockId) as? VerticalSeriesResponseItem)?.watchId
                val block = blocksProvider.getBlockById(it.blockId)

                // This handler reports only an impression of the end-screen popup and never
                // navigates.
                InfinityScreenRocketInteractor.miniDramaPlayer(it.rowPos, block)?.let { player ->
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.create("notify_popup", "mark_ended"),
                        RocketUIElement.EMPTY_ARRAY,
                        InfinityScreenRocketInteractor.createMiniDramaDetails(watchId),
                        rocketInteractor.provideRocketPage(),
                        player,
                    )
                }
            },
            collector.ofType(MiniDramaClick::class.java).onEach {
                val block = blocksProvider.getBlockById(it.blockId)
                // A video item of another type counts as missing, and the click is then ignored
                // below.
                val video =
                    videoInteractor.getVideoItemFromBlockId(it.blockId) as? VerticalSeriesResponseItem

                // From the end screen playback goes on with the first episode, otherwise the trailer is played
                val firstEpisode =
                    block?.miniDramaItem?.firstEpisodeId?.takeIf { _ -> it.fromEndScreen }
                        ?: block?.miniDramaItem?.trailerId
                // With fromEndScreen true, firstEpisodeId 7 and trailerId 3, playback starts at 7.
                // With fromEndScreen false, or a null firstEpisodeId, it falls back to 3.
                val seriesId = block?.miniDramaItem?.compilationId

                // All four values must be present, otherwise the click produces neither analytics
                // nor navigation.
                if (block != null && video != null && firstEpisode != null && seriesId != null) {
                    val rocket = rocketInteractor.rocket

                    InfinityScreenRocketInteractor.miniDramaPlayer(it.rowPos, block)?.let { player ->
                        if (it.fromEndScreen) {
                            // An end-screen click reports the play button, with the end-screen
                            // popup passed as an extra element.
                            rocket.click(
                                RocketUiFactory.primaryButton("play_content"),
                                InfinityScreenRocketInteractor.createMiniDramaDetails(video.watchId),
                                rocketInteractor.provideRocketPage(),
                                player,
                                RocketUiFactory.create("notify_popup", "mark_ended")
                            )
                        } else {
                            // A regular click calls a different click overload, with the player
                            // element first and the block's items list included.
                            rocket.click(
                                player,
                                InfinityScreenRocketInteractor.createMiniDramaItems(block),
                                InfinityScreenRocketInteractor.createMiniDramaDetails(video.watchId),
                                rocketInteractor.provideRocketPage()
                            )
                        }
                    }
                    // Navigation happens even if no player element could be built for analytics.
                    // The start position comes from the owner's player controller at itemIndex and
                    // is null when presenter, owner or controller is null.
                    navigator.showVerticalSeriesPlayer(
                        VerticalSeriesPlayerInitData(
                            seriesId,
                            firstEpisode,
                            presenter?.owner?.infinityPlayerController?.getContentPosition(it.itemIndex)
                        )
                    )
                }
            }
        )
    }
}
