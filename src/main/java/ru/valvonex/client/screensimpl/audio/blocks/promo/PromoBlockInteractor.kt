/*
 * Loads the promo block of the audio screen and handles clicks on its items and their visibility.
 * Loading asks promoRepository for the block's promo list. For each list it adds the
 * shields-with-tones data from beerkaRepository, builds the block state, registers the item images
 * with the prefetcher, and emits content and state as one BlockResult. The event handlers find the
 * block and its stored content by blockId and pick the item by index, then report it through
 * rocketInteractor. Clicks also forward the item's main action to the app state graph. If a
 * handler finds no content or no item at that index, it ignores the event.
 */
package ru.valvonex.client.screensimpl.audio.blocks.promo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.PromoRepository
import ru.valvonex.client.screensimpl.audio.PromoItemClick
import ru.valvonex.client.screensimpl.audio.PromoItemVisibleEvent
import ru.valvonex.client.screensimpl.audio.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BlockResult
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.PromoBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

class PromoBlockInteractor @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val beerkaRepository: BeerkaRepository,
    private val prefetcher: Prefetcher,
    private val promoRepository: PromoRepository,
    private val rocketInteractor: PromoBlockRocketInteractor,
    override val stateInteractor: PromoStateInteractor,
) : BaseBlockInteractor<PromoContent, PromoBlockState>(
    type = BasicPageBlockType.PROMO,
    stateInteractor = stateInteractor,
) {

    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): List<Flow<*>> {
        val promoClickSubscriber = collector.ofType(PromoItemClick::class.java).onEach { click ->
            val block = getBlock(click.blockId)
            val content = getContent(click.blockId)
            // getOrNull yields null for an index outside the stored list, so such a click is
            // neither reported nor acted on.
            content?.content?.getOrNull(click.index)
                ?.let { promoInfo ->
                    rocketInteractor.click(promoInfo, block, click.index, click.rowPos)
                    // The action is forwarded only when both mainAction and its action are
                    // present; only its action name and params go into the event.
                    promoInfo.mainAction?.action?.let {
                        appStatesGraph.notifyEvent(
                            MapiActionEvent(
                                MapiActionEventData(it.action, it.params)
                            )
                        )
                    }
                }
        }
        val promoVisibilitySubscriber = collector.ofType(PromoItemVisibleEvent::class.java).onEach { event ->
            val block = getBlock(event.blockId)
            getContent(event.blockId)?.content
                ?.getOrNull(event.index)
                ?.let { promoInfo ->
                    if (block != null)
                        // The range covers exactly one item, e.g. index 3 gives 3..3, so each
                        // visibility event reports a single promo.
                        rocketInteractor.sectionWithItems(listOf(promoInfo), block, event.index .. event.index, event.rowPos)
                }
        }
        return listOf(
            promoClickSubscriber,
            promoVisibilitySubscriber,
        )
    }

    /**
     * block.promoRequestParams must be non-null or this throws NullPointerException. flatMapMerge
     * collects the inner flow for each emitted promo list concurrently, so results from successive
     * lists may interleave.
     */
    override fun loadBlockInternal(block: BasicPageBlock): Flow<BlockResult<PromoContent, PromoBlockState>> =
        promoRepository.getPromo(block.promoRequestParams!!)
            .flatMapMerge { promoInfos ->
                beerkaRepository.getShieldsWithTones(promoInfos)
                    .map { promoTunesInfo ->
                        val state = stateInteractor.createBlockState(block) {
                            // promoTunesInfo may be null, in which case no beerka data reaches
                            // either the state items or the content.
                            items = stateInteractor.createPromoState(promoInfos, promoTunesInfo?.dataWithContentId)
                        }
                        // The three lists are filled in item order, one entry per item, with a
                        // null where an item has no such image.
                        val promoImageUrls = mutableListOf<String?>()
                        val landPromoImageUrls = mutableListOf<String?>()
                        val titleImageUrls = mutableListOf<String?>()
                        state.items.forEach {
                            promoImageUrls.add(it.imageUrl)
                            landPromoImageUrls.add(it.landImageUrl)
                            titleImageUrls.add(it.titleImage?.url)
                        }
                        // Each emission registers fresh batches under the same three fixed names.
                        prefetcher.registerBatch("PromoImages", promoImageUrls.toTypedArray())
                        prefetcher.registerBatch("PromoLandImages", landPromoImageUrls.toTypedArray())
                        prefetcher.registerBatch("PromoTitleImages", titleImageUrls.toTypedArray())

                        // The content keeps the raw promoInfos list that getContent later returns,
                        // so event indexes refer to positions in this list.
                        BlockResult(
                            content = PromoContent(
                                content = promoInfos,
                                beerkaWithId = promoTunesInfo?.dataWithContentId,
                            ),
                            state = state,
                        )
                    }
            }

    companion object
}
