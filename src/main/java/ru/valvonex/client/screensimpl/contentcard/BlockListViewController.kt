/*
 * Shows one content-card page as a list of blocks. It merges the page's typed block-state flows
 * and keeps only states whose pageId matches this page. It caches the newest visible state for
 * each priority and gives the adapter those states sorted by priority. bind routes adapter events
 * to the bus, onStart and onStop attach and detach the adapter, and the visibility callbacks fade
 * or clear the list. Saved state holds the layout-manager state and per-block scroll positions;
 * the layout part is applied only once, at the next state emission.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.contentcard.adapter.ContentCardBlocksAdapter
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.BannerBlockState
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState
import ru.valvonex.models.screen.state.contentcard.BundleBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState
import ru.valvonex.models.screen.state.contentcard.MetaBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState
import ru.valvonex.models.screen.state.contentcard.TitleBlockState
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding
import ru.valvonex.utils.ViewUtils

open class BlockListViewController(layoutBinding: ContentCardPageLayoutBinding) : BasePageViewController<ContentCardPageLayoutBinding>(layoutBinding) {
    internal val mRecyclerView = layoutBinding.blockList
    private val mBlocksAdapter = ContentCardBlocksAdapter()
    /**
     * Keyed by priority, so a state replaces any cached state with the same priority even if its
     * block type differs; only visible blocks are kept.
     */
    private val mCachedStates = HashMap<Int, PapirusBlockState>()
    /**
     * Restored bundle waiting for the next emission; it is read once and then cleared, so the list
     * scroll is restored only after items exist.
     */
    private var mSavedState: Bundle? = null

    init {
        // Отключаем анимацию изменения layout'а.
        (mLayoutBinding.root as ViewGroup).layoutTransition?.setAnimateParentHierarchy(false)
        mLayoutBinding.trailerBlock?.layoutTransition?.setAnimateParentHierarchy(false)
    }

    final override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // flattenMerge(100) is above the fifteen sources, so all of them are collected at the same
        // time and emissions interleave in arrival order.
        return arrayOf(
            flowOf(
                session.ofType(ActionsBlockState::class.java),
                session.ofType(TitleBlockState::class.java),
                session.ofType(MetaBlockState::class.java),
                session.ofType(MedallionBlockState::class.java),
                session.ofType(ButtonsBlockState::class.java),
                session.ofType(SynopsisBlockState::class.java),
                session.ofType(EpisodesBlockState::class.java),
                session.ofType(BroadcastsBlockState::class.java),
                session.ofType(RatingBlockState::class.java),
                session.ofType(TechShieldsBlockState::class.java),
                session.ofType(BannerBlockState::class.java),
                session.ofType(BundleBlockState::class.java),
                session.ofType(CreatorsBlockState::class.java),
                session.ofType(AdditionalMaterialsBlockState::class.java),
                session.ofType(WatchAlsoBlockState::class.java),
            ).flattenMerge(100).filter { state -> state.pageId == mUniqueId }.onEach { origState ->
                val state = mapStateIfNeed(origState as PapirusBlockState)
                // A hidden state drops its slot. A visible one replaces the cached state unless
                // the cached one is newer: cached 200 and incoming 150 keeps 200, equal stamps
                // overwrite, and a missing entry counts as 0.
                if (state.isVisible) {
                    val prev = mCachedStates[state.priority]
                    if ((prev?.timeStamp ?: 0L) <= state.timeStamp) {
                        mCachedStates[state.priority] = state
                    }
                } else {
                    mCachedStates.remove(state.priority)
                }
                // Every emission rebuilds the sorted array and notifies the whole data set, not
                // just the changed block.
                mBlocksAdapter.setItems(mCachedStates.values.sortedBy { it.priority }.toTypedArray())
                mRecyclerView.notifyShowedAgain()
                mBlocksAdapter.notifyDataSetChanged()
                mLayoutBinding.blockList.layoutManager?.onRestoreInstanceState(mSavedState?.getParcelable("recycler"))
                mSavedState = null
            }
        )
    }

    /**
     * Subclass hook to swap a state before it is cached; the default returns it unchanged.
     */
    open fun mapStateIfNeed(state: PapirusBlockState): PapirusBlockState {
        return state
    }

    final override fun onStart() {
        ViewUtils.applyAdapter(mRecyclerView, mBlocksAdapter)
    }

    final override fun onStop() {
        ViewUtils.applyAdapter(mRecyclerView, null)
    }

    /**
     * Resets everything that bind, emissions and restoreSavedState filled in, so no callbacks,
     * items or pending scroll survive.
     */
    final override fun recyclerViews() {
        mBus = null
        mCachedStates.clear()
        mBlocksAdapter.mEventCallbacks = null
        mBlocksAdapter.setItems(null)
        mBlocksAdapter.mSavedScrollPositions = null
        mSavedState = null
    }

    /**
     * Cached blocks are dropped, so after this the list is rebuilt only from states emitted later.
     */
    final override fun onCompletelyInvisible() {
        mRecyclerView.alpha = 0f
        mCachedStates.clear()
        mBlocksAdapter.setItems(null)
    }

    final override fun onCompletelyVisible() {
        mIsCompletelyVisible = true
        mRecyclerView.alpha = 1.0f
    }

    /**
     * Both branches come to 2·offset−1 clamped at 0: offset 0.75 gives alpha 0.5, and any offset
     * of 0.5 or less gives 0.
     */
    final override fun onPageScrolled(positionOffset: Float, scrollState: PageScrolledState) {
        mIsCompletelyVisible = false
        val alpha = when (scrollState) {
            PageScrolledState.SHOW_FROM_LEFT, PageScrolledState.SHOW_FROM_RIGHT -> max((positionOffset - 0.5f) * 2f, 0f)
            PageScrolledState.HIDE_TO_LEFT, PageScrolledState.HIDE_TO_RIGHT -> max(1f - (1f - positionOffset) * 2f, 0f)
        }
        mRecyclerView.alpha = alpha
    }

    final override fun bind(itemId: Int, state: ContentCardPageState, bus: AutoSubscriptionBus) {
        super.bind(itemId, state, bus)
        // mBus is read when each event fires, so after recyclerViews sets it to null, events go
        // nowhere.
        mBlocksAdapter.mEventCallbacks = { event ->
            mBus?.fireEvent(event)
        }
    }

    final override fun getSavedStateTag() = "BlockList"

    /**
     * The keys "recycler" and "blocks" must match those read in restoreSavedState and in the
     * emission handler.
     */
    final override fun getSavedState(): Parcelable {
        val state = Bundle()
        state.putParcelable("recycler", mLayoutBinding.blockList.layoutManager?.onSaveInstanceState())
        state.putSparseParcelableArray("blocks", mBlocksAdapter.mSavedScrollPositions)
        return state
    }

    final override fun restoreSavedState(state: Parcelable?) {
        // A null state keeps what is there now; anything that is not a Bundle fails at the cast.
        if (state == null) return
        mSavedState = (state as Bundle)
        mBlocksAdapter.mSavedScrollPositions = state.getSparseParcelableArray("blocks")
    }

    companion object
}
