/*
 * Serves SAUSAGE blocks: loads their collection arrays from the repository and reacts to screen
 * events about their items. Each repository emission becomes a BlockResult holding the array as
 * content, with a state built from it. Click and visibility events find their block and its loaded
 * content by blockId through the base class. The rocket interactor receives the affected items
 * with the block, index or range, and row position, and a click also opens the collection.
 */
package ru.valvonex.client.screensimpl.audio.blocks.sausage

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.audio.SausageItemClick
import ru.valvonex.client.screensimpl.audio.SausageItemsVisibleEvent
import ru.valvonex.client.screensimpl.audio.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BlockResult
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.SausageBlockState
import ru.valvonex.utils.getRange

class SausageBlockInteractor @Inject constructor(
    private val navigator: Navigator,
    private val repository: SausageRepository,
    private val rocketInteractor: SausageBlockRocketInteractor,
    override val stateInteractor: SausageStateInteractor
) : BaseBlockInteractor<Array<LightCollectionInfo>, SausageBlockState>(
    BasicPageBlockType.SAUSAGE,
    stateInteractor
) {

    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): List<Flow<*>> {
        return listOf(
            collector.ofType<SausageItemClick>().onEach {
                val block = getBlock(it.blockId)
                // Without loaded content, or with an index past its end, the click does nothing:
                // it is neither reported nor navigated.
                getContent(it.blockId)?.getOrNull(it.index)?.also { item ->
                    rocketInteractor.click(
                        item,
                        block,
                        it.index,
                        it.rowPos
                    )
                    // The click is reported before the collection screen is shown.
                    navigator.showCollection(item.toCollectionInfo(), false)
                }
            },
            collector.ofType<SausageItemsVisibleEvent>().onEach {
                // With no content for the block, the list is empty and the check below skips
                // reporting.
                val items: List<LightCollectionInfo> = getContent(it.blockId)?.getRange(it.range) ?: emptyList()
                val block = getBlock(it.blockId)
                if (items.isNotEmpty()) {
                    rocketInteractor.sectionWithItems(
                        items,
                        block,
                        it.range,
                        it.rowPos
                    )
                }
            }
        )
    }

    /**
     * Each emission from the repository yields a new result, and the item count reaches the state
     * as a lambda; for example, 12 collections give a count of 12.
     */
    override fun loadBlockInternal(
        block: BasicPageBlock,
    ): Flow<BlockResult<Array<LightCollectionInfo>, SausageBlockState>> = repository.getCollections(
        block
    ).map { infos ->
        BlockResult(
            content = infos,
            state = stateInteractor.createBlockState(block) { infos.size }
        )
    }

}
