/*
 * Shows a seven-item page indicator for a ViewPager or a UiKitRecyclerView list. Children 0 and 6
 * are always ghosts, and 1 and 5 fade when more pages lie beyond the visible ones. Children 2 to 4
 * are the visible slots, and mCorePosition (0..2) picks the core one. onNewPagePosition, fed by
 * the page listeners, either moves the core between slots or, at an edge slot, removes a child at
 * one end and adds a fresh one at the other. refreshStates then recomputes every child's flags
 * from mCurrentPagePosition, mCorePosition and mPagesCount.
 */
package ru.valvonex.uikit.sliderindicator

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import ru.valvonex.uikit.R
import ru.valvonex.uikit.recycler.AutoScrollRecyclerView
import ru.valvonex.uikit.recycler.OnScrollToPositionListener
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.Assert

/**
 * Индикатор страниц слайдера из 7 элементов.
 */
class UiKitSliderIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), AutoScrollRecyclerView.AutoScrollTimerChangeListener {

    private val mHeight = resources.getDimensionPixelSize(R.dimen.uikit_slider_indicator_height)
    private val mWidth: Int
    private val mHasProgress: Boolean

    /**
     * mCorePosition is the core slot's index among children 2..4, so child 2 + mCorePosition
     * stands for mCurrentPagePosition.
     */
    private var mCurrentPagePosition = 0
    private var mCorePosition = 0

    private var mPagesCount = 0

    private val mInternalPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(newPosition: Int) {
            onNewPagePosition(newPosition)
        }
    }

    private val mInternalRecyclerViewListener = object : OnScrollToPositionListener {
        override fun onScrollToPosition(newPosition: Int) {
            onNewPagePosition(newPosition)
        }
    }

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.uikit_slider_indicator_padding)
        val normalItemWidth = resources.getDimensionPixelSize(R.dimen.uikit_slider_indicator_normal_item_width)
        val selectedItemWidth = resources.getDimensionPixelSize(R.dimen.uikit_slider_indicator_item_width)
        // The width holds six normal items and one selected item, plus one padding per item.
        val itemsWidth = normalItemWidth * 6 + selectedItemWidth
        mWidth = padding * 7 + itemsWidth

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        val layoutTransition = LayoutTransition()
        // Only CHANGING is enabled, so children that resize or move within a layout pass animate
        // over 200 ms. Adding or removing the end items, and the shifts those cause, are not
        // animated.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition.setDuration(200)
        layoutTransition.setInterpolator(LayoutTransition.CHANGING, AccelerateDecelerateInterpolator())
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        setLayoutTransition(layoutTransition)

        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitSliderIndicator)
        try {
            mHasProgress = a.getBoolean(R.styleable.UiKitSliderIndicator_uikit_slider_indicator_has_progress, false)
        } finally {
            a.recycle()
        }

        addView(UiKitSliderIndicatorItem(context, mHasProgress), 0)
        addView(UiKitSliderIndicatorItem(context, mHasProgress), 1)
        addView(UiKitSliderIndicatorItem(context, mHasProgress), 2)
        addView(UiKitSliderIndicatorItem(context, mHasProgress), 3)
        addView(UiKitSliderIndicatorItem(context, mHasProgress), 4)
        addView(UiKitSliderIndicatorItem(context, mHasProgress), 5)
        addView(UiKitSliderIndicatorItem(context, mHasProgress), 6)

        refreshStates()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Parent constraints are ignored; the size always equals the computed width and the
        // indicator height.
        val maxWidth = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY)
        val maxHeight = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)

        super.onMeasure(maxWidth, maxHeight)
    }

    fun onNewPagePosition(newPosition: Int) {
        // Negative positions and repeats of the current page are ignored without a refresh.
        if (newPosition < 0) {
            return
        }

        val currentPagePosition = mCurrentPagePosition
        if (newPosition == currentPagePosition) {
            return
        }

        val corePosition = mCorePosition
        val hasProgress = mHasProgress

        // Дошли до правого края
        if (corePosition == 2 && newPosition > currentPagePosition) {
            removeViewAt(0)
            addView(UiKitSliderIndicatorItem(context, hasProgress), 6)
        }
        // Дошли до левого края
        else if (corePosition == 0 && newPosition < currentPagePosition) {
            removeViewAt(6)
            addView(UiKitSliderIndicatorItem(context, hasProgress), 0)
        }
        // Просто по соседу перемещение
        else if (abs(newPosition - currentPagePosition) == 1) {
            // Neighbor steps move the core with the page: core 1 and a move from page 4 to 5 give
            // core 2.
            mCorePosition += newPosition - mCurrentPagePosition
        }
        // Попали на "непредусмотренный" край
        else {
            // Longer jumps set the core only near either end of the list, and the first matching
            // branch wins. For example, with 4 pages, a jump to page 1 matches mPagesCount - 3 and
            // gets core 0. Other positions leave mCorePosition unchanged.
            when (newPosition) {
                0 -> mCorePosition = 0

                mPagesCount - 3 -> mCorePosition = 0

                1 -> mCorePosition = 1

                mPagesCount - 2 -> mCorePosition = 1

                2 -> mCorePosition = 2

                mPagesCount - 1 -> mCorePosition = 2
            }
        }

        mCurrentPagePosition = newPosition

        refreshStates()
    }

    override fun onStartTimer(duration: Long) {
        for (i in 0 until childCount) {
            // The cast requires every child to implement the timer listener; otherwise it throws.
            val view = getChildAt(i) as AutoScrollRecyclerView.AutoScrollTimerChangeListener
            view.onStartTimer(duration)
        }
    }

    override fun onStopTimer() {
        for (i in 0 until childCount) {
            val view = getChildAt(i) as AutoScrollRecyclerView.AutoScrollTimerChangeListener
            view.onStopTimer()
        }
    }

    fun refreshStates() {
        for (i in 0 until childCount) {
            val itemView = getChildAt(i) as UiKitSliderIndicatorItem

            itemView.isLeftFaded = false
            itemView.isCore = false
            itemView.isRightFaded = false
            itemView.isOrdinal = false
            itemView.isGhost = false
            itemView.setProgress(0)

            when (i) {
                0 -> itemView.isGhost = true

                1 -> {
                    // Child 2 shows page mCurrentPagePosition - mCorePosition. If that is above 0,
                    // earlier pages exist and child 1 fades; otherwise it is a ghost. For example,
                    // page 5 with core 2 puts page 3 on child 2, so child 1 fades.
                    itemView.isLeftFaded = mCurrentPagePosition > mCorePosition
                    itemView.isGhost = !(mCurrentPagePosition > mCorePosition)
                }

                2 -> {
                    itemView.isCore = mCorePosition == 0
                    itemView.isOrdinal = !(mCorePosition == 0)
                }

                3 -> {
                    itemView.isCore = mCorePosition == 1
                    itemView.isOrdinal = !(mCorePosition == 1)
                }

                4 -> {
                    itemView.isCore = mCorePosition == 2
                    itemView.isOrdinal = !(mCorePosition == 2)
                }

                5 -> {
                    // Child 4 shows page mCurrentPagePosition + (2 - mCorePosition), and child 5
                    // fades only if that is before the last page. For example, with 10 pages, page
                    // 7 and core 2, child 4 shows page 7 < 9, so child 5 fades.
                    itemView.isRightFaded = mCurrentPagePosition < mPagesCount - 1 - (2 - mCorePosition)
                    itemView.isGhost = !(mCurrentPagePosition < mPagesCount - 1 - (2 - mCorePosition))
                }

                6 -> itemView.isGhost = true
            }

            itemView.refreshDrawableState()
        }
    }

    fun setRecyclerView(recyclerView: UiKitRecyclerView?) {
        if (recyclerView is AutoScrollRecyclerView) {
            recyclerView.setAutoScrollTimerChangeListener(this)
        }

        // The view is hidden, not gone, when there is no list or adapter, so it keeps its space in
        // the layout.
        setVisibility(if (recyclerView != null && recyclerView.adapter != null) VISIBLE else INVISIBLE)
        val oldCount = mPagesCount
        mPagesCount = 0
        if (recyclerView != null && recyclerView.adapter != null) {
            mPagesCount = recyclerView.adapter!!.itemCount
        }
        Assert.assertTrue("wrong usage, recyclerView should be with elements", mPagesCount > 0)

        // Positions reset only when the page count changes, so rebinding a list of the same size
        // keeps the current slot.
        if (mPagesCount != oldCount) {
            mCurrentPagePosition = 0
            mCorePosition = 0
        }

        recyclerView?.mOnScrollToPositionListeners?.add(mInternalRecyclerViewListener)
        recyclerView?.mOnScrollToPositionListeners?.add(mInternalRecyclerViewListener)
        // If the current item is 0 after a reset, onNewPagePosition returns early, so the explicit
        // refreshStates below is still needed.
        onNewPagePosition(recyclerView?.currentItem ?: 0)
        refreshStates()
    }

    fun setViewPager(viewPager: ViewPager?) {
        // Unlike setRecyclerView, this always resets positions.
        mCurrentPagePosition = 0
        mCorePosition = 0

        setVisibility(if (viewPager != null && viewPager.adapter != null) VISIBLE else INVISIBLE)
        mPagesCount = 0
        if (viewPager != null && viewPager.adapter != null) {
            mPagesCount = viewPager.adapter!!.count
        }
        Assert.assertTrue("wrong usage, viewPager should be with elements", mPagesCount > 0)

        // Removing first keeps repeated calls with the same pager from registering the listener
        // twice.
        viewPager?.removeOnPageChangeListener(mInternalPageChangeListener)
        viewPager?.addOnPageChangeListener(mInternalPageChangeListener)
        onNewPagePosition(viewPager?.currentItem ?: 0)
        refreshStates()
    }
}
