/*
 * Turns a horizontal RecyclerView into a one-page-at-a-time pager whose page events reach
 * listeners through a chain: RecyclerView scroll events go to the ScrollEventAdapter, which
 * forwards them to the dispatcher. The dispatcher passes them first to an internal callback that
 * tracks the current item, then to the external callbacks. State is saved as the current item plus
 * one Bundle of controller states for the current, next and previous holders, kept in the
 * adapter's mSavedState. On restore both values stay pending until setAdapter runs, so restoring
 * must come before the adapter is set for them to take effect.
 */
package ru.valvonex.client.screensimpl.contentcard.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.view.contentcard.SingleScrollDirectionEnforcer
import ru.valvonex.client.screensimpl.contentcard.ContentCardPageHolder
import ru.valvonex.client.screensimpl.contentcard.ContentCardPagesAdapter

/**
 * Horizontal pager built on [RecyclerView] that snaps to one page at a time.
 *
 * @see ContentCardPagerSnapHelper
 */
public class ContentCardViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Layout manager that lays out one extra width on each side, so the neighbour pages used by
     * prevHolder and nextHolder are normally bound.
     */
    private val mLayoutManager: LinearLayoutManager = LinearLayoutManagerImpl(context)
    private val mPagerSnapHelper: ContentCardPagerSnapHelper = ContentCardPagerSnapHelper()

    /** Current item. */
    private var mCurrentItem = 0

    private val mScrollEventAdapter: ScrollEventAdapter by lazy { ScrollEventAdapter(this) }
    private val mPageChangeEventDispatcher = CompositeOnPageChangeCallback(3)
    internal val mExternalPageChangeCallbacks = CompositeOnPageChangeCallback(3)
    /**
     * -1 means nothing pending; any other value is the item taken from restored state or
     * setCurrentItem and not yet applied by setAdapter.
     */
    private var mPendingCurrentItem = -1
    private var mPendingAdapterState: Parcelable? = null

    private val mCurrentItemDataSetChangeObserver: AdapterDataObserver =
        object : AdapterDataObserver() {
            override fun onChanged() {
                // Jumps to a fixed multiple of the real item count on any full data change, for
                // example 5 real items lead to position 500; mCurrentItem is not set here.
                scrollToPosition(
                    ((adapter as ContentCardPagesAdapter).getRealItemsCount())
                        .times(100)
                )
            }
        }

    init {
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS

        // The layout manager, snap helper and scroll listener are set up before the callbacks are
        // wired, and the enforcer listens to both touch and scroll events.
        layoutManager = mLayoutManager
        setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
        mPagerSnapHelper.attachToRecyclerView(this)
        addOnScrollListener(mScrollEventAdapter)

        // Route scroll events of the RecyclerView to the page change dispatcher
        mScrollEventAdapter.mCallback = mPageChangeEventDispatcher

        val enforcer = SingleScrollDirectionEnforcer()
        addOnItemTouchListener(enforcer)
        addOnScrollListener(enforcer)

        val internalPageChangeCallback = object : OnPageChangeCallback {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps mCurrentItem in step with every selection that goes through the dispatcher,
            // including those sent by setCurrentItem and by the idle check below.
            override fun onPageSelected(position: Int) {
                if (mCurrentItem != position) {
                    mCurrentItem = position
                }
            }

            // On settling, compares the page the snap helper would snap to with mCurrentItem. If
            // they differ while still idle, it sends a selection and a second idle event. The
            // selection updates mCurrentItem through onPageSelected above, so the nested idle
            // event finds the positions equal and does not repeat.
            override fun onPageScrollStateChanged(scrollState: ScrollState) {
                if (scrollState === ScrollState.SCROLL_STATE_IDLE) {
                    val pager: ContentCardViewPager = this@ContentCardViewPager
                    if (pager.mCurrentItem >= 0) {
                        // Dispatch a selection if the snapped page changed while idle
                        val snapView: View? = pager.mPagerSnapHelper.findSnapView(mLayoutManager)
                        if (snapView == null) {
                            return
                        }
                        val snapPosition: Int = pager.mLayoutManager.getPosition(snapView)
                        val snapPositionChangedButNotDragged: Boolean =
                            (snapPosition != pager.mCurrentItem
                                && pager.getScrollStateInner() === ScrollState.SCROLL_STATE_IDLE)
                        if (snapPositionChangedButNotDragged) {
                            pager.mPageChangeEventDispatcher.onPageSelected(snapPosition)
                            pager.mPageChangeEventDispatcher.onPageScrollStateChanged(ScrollState.SCROLL_STATE_IDLE)
                        }
                    }
                }
            }
        }
        // The internal callback is registered before the external composite.
        mPageChangeEventDispatcher.mCallbacks.add(internalPageChangeCallback)
        mPageChangeEventDispatcher.mCallbacks.add(mExternalPageChangeCallbacks)
    }

    val currentItem: Int
        get() = mCurrentItem

    /**
     * Null when no holder is bound at that adapter position; prevHolder and nextHolder look one
     * position to either side of the current item.
     */
    val currentHolder: ContentCardPageHolder?
        get() = findViewHolderForAdapterPosition(currentItem) as ContentCardPageHolder?

    val prevHolder: ContentCardPageHolder?
        get() = findViewHolderForAdapterPosition(currentItem - 1) as ContentCardPageHolder?

    val nextHolder: ContentCardPageHolder?
        get() = findViewHolderForAdapterPosition(currentItem + 1) as ContentCardPageHolder?

    public override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Any state that is not this class's SavedState is passed to RecyclerView unchanged.
        if (parcelable !is ContentCardViewPager.SavedState) {
            super.onRestoreInstanceState(parcelable)
        } else {
            super.onRestoreInstanceState(parcelable.superState)
            mPendingCurrentItem = parcelable.currentItem
            mPendingAdapterState = parcelable.adapterState
        }
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val savedState: ContentCardViewPager.SavedState = ContentCardViewPager.SavedState(super.onSaveInstanceState())
        // An item still pending from a restore is saved in place of mCurrentItem, so it survives a
        // save that happens before any adapter is set.
        savedState.currentItem = if (mPendingCurrentItem == -1) {
            mCurrentItem
        } else {
            mPendingCurrentItem
        }
        var mSavedState: Bundle? = null
        getAdapter()?.let {
            it as ContentCardPagesAdapter
            val holders: Array<ContentCardPageHolder?> = arrayOf(
                currentHolder,
                nextHolder,
                prevHolder
            )
            // Only the current, next and previous holders are saved, and unbound ones are skipped.
            // The entries are written into the adapter's own bundle, so keys from earlier saves at
            // other positions stay in it.
            for (i in 0..2) {
                val holder: ContentCardPageHolder = holders.get(i) ?: continue
                val adapterSavedState: Bundle = it.mSavedState
                // Key depends on the adapter position, for example holder_500 for the page at
                // position 500.
                val key = "holder_" + holder.adapterPosition
                // Collect the saved state of every controller of the page
                val bundle = Bundle()
                for (controller in holder.mViewControllers) {
                    val savedStateTag = controller.getSavedStateTag()
                    val controllerState: Parcelable? = controller.getSavedState()
                    // Controllers that return null state add nothing to the page bundle.
                    if (controllerState != null) {
                        bundle.putParcelable(savedStateTag, controllerState)
                    }
                }
                adapterSavedState.putParcelable(key, bundle)
            }
            mSavedState = it.mSavedState
        }
        // Stays null when no adapter is set.
        savedState.adapterState = mSavedState
        return savedState
    }

    fun setAdapter(adapter: ContentCardPagesAdapter?) {
        // The data observer is moved from the old adapter to the new one before RecyclerView takes
        // the adapter.
        getAdapter()?.unregisterAdapterDataObserver(mCurrentItemDataSetChangeObserver)
        adapter?.registerAdapterDataObserver(mCurrentItemDataSetChangeObserver)
        super.setAdapter(adapter)
        // Pending values are applied only once a non-null adapter arrives. The adapter state
        // replaces the adapter's bundle and both pending fields are cleared, so they apply once.
        if (adapter != null && mPendingCurrentItem != -1) {
            mCurrentItem = mPendingCurrentItem
            mPendingCurrentItem = -1
            (getAdapter() as ContentCardPagesAdapter).let {
                mPendingAdapterState?.let { pendingState ->
                    it.mSavedState = pendingState as Bundle
                }
                mPendingAdapterState = null
            }
            scrollToPosition(mCurrentItem)
        }
    }

    fun setCurrentItem(item: Int) {
        // Negative items are ignored, and so is any item while the adapter is empty.
        if (item >= 0) {
            val adapter = this.getAdapter()
            if (adapter == null) {
                // Without an adapter, the item is stored only when a restored item is already
                // pending; otherwise the call has no effect.
                if (mPendingCurrentItem != -1) {
                    mPendingCurrentItem = item
                }
            } else if (adapter.getItemCount() > 0) {
                val currentItem: Int = mCurrentItem
                if (item != currentItem) {
                    var previousItem: Double = currentItem.toDouble()
                    mCurrentItem = item
                    if (mScrollEventAdapter.mScrollState !== ScrollState.SCROLL_STATE_IDLE) {
                        mScrollEventAdapter.updateScrollEventValues()
                        val prev: ScrollEventAdapter.ScrollEventValues = mScrollEventAdapter.mScrollValues
                        // Mid-scroll, the start point is the fractional position. For example, at
                        // position 3 with offset 0.4 it is 3.4: a target of 4 is 0.6 away and
                        // scrolls smoothly, while a target of 5 is 1.6 away and jumps.
                        previousItem = (prev.mPosition.toDouble() + prev.mOffset)
                    }
                    // Mark the scroll as programmatic and announce the new target
                    mScrollEventAdapter.mAdapterState = AdapterState.STATE_IN_PROGRESS_SMOOTH_SCROLL
                    // onPageSelected fires only when the target differs from the previous
                    // programmatic target, and it fires before the scroll starts.
                    val targetChanged = mScrollEventAdapter.mTarget != item
                    mScrollEventAdapter.mTarget = item
                    mScrollEventAdapter.dispatchStateChanged(ScrollState.SCROLL_STATE_SETTLING)
                    if (targetChanged) {
                        mScrollEventAdapter.mCallback?.onPageSelected(item)
                    }
                    val scrollingOnePageOrLess: Boolean =
                        Math.abs((item.toDouble() - previousItem)) <= 1.0
                    if (scrollingOnePageOrLess) {
                        smoothScrollToPosition(item)
                    } else {
                        scrollToPosition(item)
                    }
                }
            }
        }
    }

    fun getScrollStateInner(): ScrollState {
        return mScrollEventAdapter.mScrollState
    }

    companion object

    class SavedState : View.BaseSavedState {
        var currentItem = 0
        var adapterState: Parcelable? = null

        constructor(source: Parcel) : super(source) {
            currentItem = source.readInt()
            // Fields are read in the same order writeToParcel writes them: superclass state, then
            // the item, then the adapter state.
            adapterState = source.readParcelable(null)
        }

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            currentItem = parcel.readInt()
            adapterState = parcel.readParcelable(loader)
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            out!!.writeInt(currentItem)
            out.writeParcelable(adapterState, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * The creator without a loader delegates with a null class loader.
         */
        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState {
                return SavedState(parcel, loader)
            }

            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source, null)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    inner class LinearLayoutManagerImpl(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

        public override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            // Lays out one extra pager width both before and after the visible page.
            extraLayoutSpace[0] = width
            extraLayoutSpace[1] = width
        }

        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }

        /**
         * Returning false without calling super stops focus changes inside a page from scrolling
         * the pager.
         */
        override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
            return false
        }
    }
}
