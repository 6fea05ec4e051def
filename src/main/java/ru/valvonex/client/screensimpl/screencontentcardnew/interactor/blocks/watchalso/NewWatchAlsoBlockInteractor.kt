/*
 * Builds the "watch also" block state for a content card by requesting related items for the
 * current content params. For audio content it chains a shields-and-tones lookup on each response,
 * caches the result in beerkaData and only then builds the visible state. It also prefetches the
 * items' images and turns item click, long-click and visibility events into navigation and
 * rocket-interactor calls.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.event.WatchAlsoItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.WatchAlsoItemsVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.WatchAlsoRepository
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.watchalso.NewWatchAlsoBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
@StabilityInferred(parameters = 0)
class NewWatchAlsoBlockInteractor @Inject constructor(
    val stateInteractor: NewWatchAlsoStateInteractor,
    val contentParamsHolder: ContentParamsHolder,
    val watchAlsoRepository: WatchAlsoRepository,
    val navigationInteractor: NewWatchAlsoNavigationInteractor,
    val rocketInteractor: NewWatchAlsoRocketInteractor,
    val prefetcher: Prefetcher,
    val beerkaRepository: BeerkaRepository,
) : ContentCardBlockInteractor<NewWatchAlsoBlockState>() {
    /**
     * Written from a flow's onEach and possibly read on other threads, so it is volatile; it stays
     * null until an audio lookup emits, and a null lookup result sets it back to null.
     */
    @Volatile
    var beerkaData: Map<Int, ShieldsAndTones>? = null

    override fun loadDataInternal(info: ContentCardInfo): Flow<NewWatchAlsoBlockState> {
        val params = contentParamsHolder.contentParams
        // flatMapConcat finishes one response's inner flow before handling the next, so emitted
        // states keep response order.
        return watchAlsoRepository.request(params).flatMapConcat { response ->
            // Shields and tones are only requested for audio content
            val beerkaFlow = if (params.isAudio) {
                beerkaRepository.getShieldsWithTones(response).map { it?.dataWithContentId }
                    .onEach { beerkaData = it }
            } else {
                // A single null emission gives non-audio content exactly one state per response,
                // with no beerka data.
                flowOf(null)
            }
            // This lambda parameter shadows the field and takes the value just emitted, so the
            // state is built from that value.
            beerkaFlow.map { beerkaData ->
                stateInteractor.createVisibleState(params.isAudio, response, beerkaData)
            }
        }
    }

    override fun prefetchImages(state: NewWatchAlsoBlockState) {
        // The class name is the batch key, and one image URL is registered per item state, in item
        // order.
        prefetcher.registerBatch(
            NewWatchAlsoBlockInteractor::class.java.name,
            (state as NewWatchAlsoBlockState).states.map { it.imageUrl }.toTypedArray()
        )
    }

    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf<Flow<*>>(
        collector.ofType(WatchAlsoItemClickEvent::class.java).onEach {
            // The same position drives both calls, with navigation run before the click is
            // reported.
            navigationInteractor.openContentCardById(it.position)
            rocketInteractor.sendItemClick(it.position)
        },
        collector.ofType(CollectionItemLongClickEvent::class.java).onEach {
            // contentInfo comes from the base class and is passed along for the context menu.
            navigationInteractor.showContextMenu(it, contentInfo)
        },
        collector.ofType(WatchAlsoItemsVisibleEvent::class.java).onEach {
            rocketInteractor.sendItemsVisible(it.range)
        },
    )

    companion object
}
