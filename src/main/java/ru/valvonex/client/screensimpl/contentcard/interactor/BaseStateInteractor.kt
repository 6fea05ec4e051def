/*
 * Builds the states of one content card block from the block type's factory, stamping each with
 * page, priority, visibility, loading flag and creation time. The last visible state is cached.
 * createLoadingState returns that cached state instead of a fresh loading state.
 * updateVisibleState copies it, applies the change and caches the result, falling back to
 * createVisibleState when nothing is cached.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState

/**
 * Fills in a block state built by a state interactor.
 */
typealias BlockFactory<State> = State.() -> Unit

@StabilityInferred(parameters = 0)
open class BaseStateInteractor<State: PapirusBlockState>(
    protected val mBlockType: PapirusBlockType<out State>,
    private val mContentParamsHolder: ContentParamsHolder? = null,
) {
    /**
     * Set only by createVisibleState and updateVisibleState; nothing here resets it.
     */
    @Volatile
    private var mCachedVisibleState: State? = null

    /**
     * Invisible states leave viewType and blockType at the factory's defaults.
     */
    fun createInvisibleState(): State {
        return mBlockType.factory().apply {
            // The page id is the hash of the current content params; without a holder it is the
            // hash of null, which is 0.
            pageId = mContentParamsHolder?.contentParams.hashCode()
            priority = mBlockType.priority
            isVisible = false
            isLoading = false
            timeStamp = System.nanoTime()
        }
    }

    // Returns the cached visible state if there is one, without caching the loading state
    fun createLoadingState(block: BlockFactory<State>? = null): State {
        return mCachedVisibleState ?: mBlockType.factory().apply {
            pageId = mContentParamsHolder?.contentParams.hashCode()
            viewType = mBlockType.viewTypeImpl.viewType
            blockType = mBlockType.blockType
            priority = mBlockType.priority
            isVisible = true
            isLoading = true
            timeStamp = System.nanoTime()
            // The caller's block runs last, so it can override any field set above.
            block?.invoke(this)
        }
    }

    fun createVisibleState(block: BlockFactory<State>?): State {
        return mBlockType.factory().apply {
            viewType = mBlockType.viewTypeImpl.viewType
            blockType = mBlockType.blockType
            priority = mBlockType.priority
            pageId = mContentParamsHolder?.contentParams.hashCode()
            isVisible = true
            isLoading = false
            timeStamp = System.nanoTime()
            block?.invoke(this)
        }.also {
            // The cache keeps the result of copy(), not the returned object itself.
            mCachedVisibleState = it.copy() as State
        }
    }

    fun updateVisibleState(block: BlockFactory<State>): State {
        val state = mCachedVisibleState ?: return createVisibleState(block)
        @Suppress("UNCHECKED_CAST")
        return (state.copy() as State).apply { block(this) }.apply { timeStamp = System.nanoTime() }.also {
            mCachedVisibleState = it
        }
    }
}
