package ru.valvonex.client.screensimpl.infinity.blocks

import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter

abstract class BaseBlockInteractor<Content> {

    /**
     * Volatile so a presenter set or cleared on one thread is seen by reads on other threads.
     */
    @Volatile
    var presenter: InfinityScreenPresenter.InfinityPresenterContract? = null

    /**
     * Loaded content of the block, keyed by item index
     */
    val contentHolder: MutableMap<Int, Content?> = mutableMapOf()

    /**
     * Subscribe to the screen events here
     */
    open fun constructScreenEventSubscribers(session: SharedFlowsHolder.CollectorSession): Array<out Flow<*>> = emptyArray()

    /**
     * Returns null both when the index was never loaded and when it was stored as null.
     */
    fun getContent(index: Int): Content? {
        return contentHolder[index]
    }

    /**
     * Keeps the block's loaded content under its id, replacing what was there.
     */
    fun saveContent(index: Int, content: Content?) {
        contentHolder[index] = content
    }

    companion object
}
