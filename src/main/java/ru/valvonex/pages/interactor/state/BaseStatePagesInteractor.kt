/*
 * Turns a Block into the BlockState for each phase: loading, empty, without data and with data.
 * Every phase starts from createLoadingBlockState, which copies the id, title and subtitle, sets
 * the loading view types and remembers the state. The phase method then overrides the loading
 * flag, the scroll flag and the view type. setWithData also calls the setItems hook, which
 * subclasses fill, and then derives a key from the resulting items.
 */
package ru.valvonex.pages.interactor.state

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState

abstract class BaseStatePagesInteractor<Content>(
    val mBlock: Block,
    val mViewType: RecyclerViewTypeImpl,
    val mLoadingViewType: RecyclerViewTypeImpl,
    private val mItemLoadingViewType: RecyclerViewTypeImpl = RecyclerViewTypeImpl.EMPTY,
    private val mEmptyViewType: RecyclerViewTypeImpl? = RecyclerViewTypeImpl.EMPTY
) {

    /**
     * Holds the last state built by any method here, since all of them go through
     * createLoadingBlockState; it is null until the first call.
     */
    var mBlockState: BlockState? = null

    open fun getTitle(): String? {
        return mBlock.title
    }

    fun createLoadingBlockState(): BlockState {
        val blockState = BlockState().apply {
            this.id = mBlock.id
            // Inside apply, id is the state's own id just set, so blockId equals mBlock.id.
            this.blockId = id
            this.title = getTitle()
            if (mBlock.withSubtitle()) {
                this.subtitle = mBlock.subtitle
            }
            this.isLoading = true
            this.enableBlockScroll = false
            this.viewType = mLoadingViewType.viewType
            this.itemLoadingViewType = mItemLoadingViewType.viewType
        }
        mBlockState = blockState
        return blockState
    }

    open fun setEmpty(): BlockState {
        val blockState = createLoadingBlockState()
        blockState.apply {
            this.isLoading = false
            this.enableBlockScroll = false
            // A block built without an empty view type (null) shows the plain empty one.
            this.viewType = (mEmptyViewType ?: RecyclerViewTypeImpl.EMPTY).viewType
            this.isEmptyAnswer = true
        }
        return blockState
    }

    open fun setWithoutData(): BlockState {
        val blockState = createLoadingBlockState()
        blockState.apply {
            this.id = this.blockId
            this.isLoading = false
            this.enableBlockScroll = true
            this.viewType = mViewType.viewType
        }
        return blockState
    }

    open fun setWithData(content: Array<Content>): BlockState {
        val blockState = createLoadingBlockState()
        blockState.id = blockState.blockId
        // Items must be set before the key below, which reads them.
        setItems(content, blockState)
        // For example, title "Top" with items (1, "a") and (2, "b") gives "Top_1_a, 2_b", since
        // joinToString separates with ", "; with null items the key ends in "_null".
        val id = blockState.title + "_" + blockState.items?.joinToString { item ->
            item.id.toString() + "_" + item.recomposeKey
        }
        blockState.uniqItemsKey = id
        blockState.isLoading = false
        blockState.enableBlockScroll = true
        blockState.viewType = mViewType.viewType
        return blockState
    }

    /**
     * The default leaves the state's items untouched.
     */
    open fun setItems(content: Array<Content>, blockState: BlockState) {

    }
}
