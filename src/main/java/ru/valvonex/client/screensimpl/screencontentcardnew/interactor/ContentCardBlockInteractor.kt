/*
 * Base for the loader of one content card block. loadData keeps the ContentCardInfo and returns
 * the subclass flow, prefetching images for each emitted block. Presenter calls go through
 * presenterContract, which is set separately. Until it is set, fireState, updateState and
 * fireUseCase do nothing. onEnter resets the block through clearData, which is empty unless
 * overridden.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.NewContentCardPresenterContract
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState

abstract class ContentCardBlockInteractor<Block : BaseContentCardBlockState> {

    @Volatile
    var contentInfo: ContentCardInfo? = null
        private set

    var presenterContract: NewContentCardPresenterContract? = null
        private set

    fun setPresenterContract(presenter: NewContentCardPresenterContract) {
        presenterContract = presenter
    }

    /**
     * The info is stored before the flow is built, so loadDataInternal and later readers see it.
     * prefetchImages runs on each block before it passes downstream, and only while the flow is
     * being collected.
     */
    fun loadData(contentInfo: ContentCardInfo): Flow<Block> {
        this.contentInfo = contentInfo
        return loadDataInternal(contentInfo).onEach {
            prefetchImages(it)
        }
    }

    open fun clearData() {}

    fun onEnter() = clearData()

    fun fireState(state: ScreenState) {
        presenterContract?.fireState(state)
    }

    fun updateState(state: BaseContentCardBlockState) {
        presenterContract?.updateState(state)
    }

    fun fireUseCase(flow: Flow<*>, tag: String) {
        // Every block flow emits block states, which are screen states.
        @Suppress("UNCHECKED_CAST")
        presenterContract?.fireUseCase(flow as Flow<ScreenState>, tag)
    }

    abstract fun prefetchImages(block: Block)

    abstract fun subscribeScreenEvents(
        collector: SharedFlowsHolder.Collector,
    ): Array<Flow<*>>

    abstract fun loadDataInternal(contentInfo: ContentCardInfo): Flow<Block>
}
