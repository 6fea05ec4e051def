/*
 * Loads page blocks for the audio screen as flows of UI states and caches each result with its
 * block, keyed by block id. Subclasses supply the loading flow. loadBlock wraps that flow and
 * stores every emission in contentHolder. If no content is cached for the id yet, it first emits a
 * loading placeholder from the state interactor, so getBlock and getContent return null until the
 * first result arrives.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.audio.AudioPresenterContract
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState

abstract class BaseBlockInteractor<TContent : Any, State : BaseAudioBlockState>(
    val type: BasicPageBlockType,
    open val stateInteractor: BaseStateInteractor<State>,
) {
    val contentHolder = HashMap<Int, BlockData<TContent, State>>()
    @Volatile var presenter: AudioPresenterContract? = null

    open fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): List<Flow<*>> =
        listOf()

    fun setPresenterContract(presenter: AudioPresenterContract) {
        this.presenter = presenter
    }

    fun getBlock(blockId: Int): BasicPageBlock? = contentHolder[blockId]?.block

    fun getContent(id: Int): TContent? = contentHolder[id]?.result?.content

    fun getLoadingBlock(id: Int) = stateInteractor.getLoadingBlock(id)

    abstract fun loadBlockInternal(block: BasicPageBlock): Flow<BlockResult<TContent, State>>

    fun loadBlock(block: BasicPageBlock): Flow<BaseAudioBlockState> =
        loadBlockInternal(block).map {
            contentHolder[block.id] = BlockData(it, block)
            it.state
        }.onStart {
            // A block that already has cached content skips the placeholder, so a reload emits
            // nothing until its new result arrives.
            if (getContent(block.id) == null) emit(getLoadingBlock(block.id))
        }
}
