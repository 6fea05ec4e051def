package ru.valvonex.client.screensimpl.screencontentcardnew.interactor

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState

abstract class BaseStateBlockInteractor<State : BaseContentCardBlockState>(
    val contentParamsHolder: ContentParamsHolder,
) {

    /**
     * Volatile so other threads read the most recently built state.
     */
    @Volatile
    var cachedState: BaseContentCardBlockState? = null

    /**
     * Index and visibility are set before the modifier runs, so the modifier can override them.
     * Every call builds a new state and replaces the cached one.
     */
    fun createVisibleState(
        modifier: State.() -> Unit,
    ): State {
        return stateFactory().apply {
            index = contentParamsHolder.mCurrentPosition
            isVisible = true
            modifier.invoke(this)
            cachedState = this
        }
    }

    /**
     * A hidden, loaded state at the block's index; unlike createVisibleState it is not cached.
     */
    fun createInvisibleState(): State {
        return stateFactory().apply {
            index = contentParamsHolder.mCurrentPosition
            isVisible = false
            isLoading = false
        }
    }

    /**
     * The state the block last built; callers build on it after the block has been shown.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCacheState(): State = cachedState as State

    fun setCacheState(state: State) {
        cachedState = state
    }

    abstract fun stateFactory(): State
}
