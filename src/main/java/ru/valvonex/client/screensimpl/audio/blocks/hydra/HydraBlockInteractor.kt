/*
 * Loads and serves a HYDRA page block: it fetches the block's catalogue, joins it with
 * BeerkaRepository data keyed by content id, builds the block state and prefetches item images. It
 * also turns that block's screen events into analytics calls on rocketInteractor and into
 * navigation to a content card or the Hydra screen. Every handler finds its block and content by
 * blockId through getBlock and getContent from BaseBlockInteractor, and does nothing when that
 * lookup gives no block, no content or no item.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository
import ru.valvonex.client.screensimpl.audio.HydraItemClick
import ru.valvonex.client.screensimpl.audio.HydraItemsVisibleEvent
import ru.valvonex.client.screensimpl.audio.HydraTotalClick
import ru.valvonex.client.screensimpl.audio.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BlockResult
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.initdata.HydraScreenInitData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.audio.HydraBlockState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.getRange

class HydraBlockInteractor @Inject constructor(
    private val beerkaRepository: BeerkaRepository,
    private val navigator: Navigator,
    private val prefetcher: Prefetcher,
    private val repository: HydraRepository,
    private val rocketInteractor: HydraBlockRocketInteractor,
    override val stateInteractor: HydraStateInteractor
) : BaseBlockInteractor<HydraContent, HydraBlockState>(BasicPageBlockType.HYDRA, stateInteractor) {

    /**
     * Returns three separate flows whose work happens only in onEach, so they act only while the
     * caller collects them.
     */
    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): List<Flow<*>> {
        val itemClickHandler = collector.ofType(HydraItemClick::class.java)
            .onEach { event ->
                val blockId = event.blockId
                val itemIndex = event.index
                val block = getBlock(blockId)
                val content = getContent(event.blockId)
                // getOrNull turns an out-of-range index into null, e.g. index 5 on a 3-item list,
                // so a stale click neither reports nor navigates.
                val item = content?.contents?.getOrNull(itemIndex)
                if (item != null) {
                    // The click event goes out before navigation, using the same index and rowPos
                    // that came with the screen event.
                    rocketInteractor.click(item, block, itemIndex, event.rowPos)
                    val state = ContentCardScreenInitDataFactory.create(item, arrayOf())
                    navigator.showContent(state)
                }
            }

        val itemsVisibleHandler = collector.ofType(HydraItemsVisibleEvent::class.java)
            .onEach { event ->
                val range: IntRange = event.range
                val blockId = event.blockId
                val rowPos = event.rowPos
                val content = getContent(blockId)
                // Missing content, or a range that selects nothing, leaves the list empty, and
                // then no section event is sent.
                val visibleItems = content?.contents?.getRange(range) ?: emptyList()
                val block = getBlock(event.blockId)
                if (visibleItems.isNotEmpty()) {
                    rocketInteractor.sectionWithItems(visibleItems, block, range, rowPos)
                }
            }

        val totalClickHandler = collector.ofType(HydraTotalClick::class.java)
            .onEach { event ->
                val isTitleClick: Boolean = event.isTitle
                val rowPos = event.rowPos
                val content = getContent(event.blockId)
                val block = getBlock(event.blockId)
                if (block != null) {
                    // Both kinds of click report a go_to_collection button with the block title as
                    // its caption. Only the non-title click also passes itemsCount + 1, one past
                    // the item count: 11 for 10 items, and 1 when there is no content.
                    if (isTitleClick) {
                        val buttonElement = RocketUiFactory.otherButton("go_to_collection", block.title)
                        // listOfNotNull drops a null parent, so the event is then sent with no
                        // parent at all.
                        rocketInteractor.audioRocketInteractor.sendClickEvent(buttonElement, RocketBaseEvent.Details.EMPTY, *listOfNotNull(rocketInteractor.createParent(block, rowPos)).toTypedArray())
                    } else {
                        val itemsCount = content?.contents?.size ?: 0
                        val buttonElement = RocketUiFactory.otherButton(itemsCount + 1, "go_to_collection", block.title)
                        rocketInteractor.audioRocketInteractor.sendClickEvent(buttonElement, RocketBaseEvent.Details.EMPTY, *listOfNotNull(rocketInteractor.createParent(block, rowPos)).toTypedArray())
                    }
                    // Whichever button was clicked, navigation goes to the Hydra screen built from
                    // the block's hydraBlockLogic.
                    val hydraInitData = HydraScreenInitData(block.hydraBlockLogic)
                    navigator.showHydra(hydraInitData)
                }
            }

        return listOf(itemClickHandler, itemsVisibleHandler, totalClickHandler)
    }

    /**
     * flatMapConcat finishes one catalogue's inner flow before taking the next, so results keep
     * catalogue order. When the Beerka result is null, dataMap is null, and that null goes into
     * both the content and the state.
     */
    override fun loadBlockInternal(block: BasicPageBlock): Flow<BlockResult<HydraContent, HydraBlockState>> {
        return repository.getCatalogue(block)
            .flatMapConcat { catalogue ->
                beerkaRepository.getShieldsWithTones(catalogue).map { result ->
                    val dataMap = result?.dataWithContentId
                    val newContent = HydraContent(catalogue, dataMap)
                    val state = stateInteractor.createHydraState(catalogue, block, dataMap)
                    BlockResult(newContent, state)
                }
            }
            .onEach { blockResult ->
                // Prefetch images of the block's items
                val state = blockResult.state
                val items: Array<CollectionItemState> = state.items
                // Null and blank URLs are dropped. A batch is registered under this class's name
                // for every emitted result, not just the first.
                val imageUrls = items.mapNotNull { it.imageUrl }.filter { it.isNotBlank() }
                prefetcher.registerBatch(
                    this::class.java.name,
                    imageUrls.toTypedArray()
                )
            }
    }
}
