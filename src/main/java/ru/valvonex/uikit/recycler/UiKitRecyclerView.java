/*
 * A RecyclerView that builds its own layout manager, item decoration and optional snap helper from
 * XML attributes and grid sizes taken from GridHelper. It also limits touch interception when it
 * holds scrollable children, and reports visible ranges, reaching the end, position changes and
 * the need for more data to its listener sets. Attributes are read once in the constructor.
 * initLayoutManager is then run again by setGridType, by setItemAndRecyclerColumnSpan, or on
 * attach when the grid type comes from a parent. Adapter changes reach one shared observer, which
 * debounces them through mDataChangedNotifier. The scroll callbacks keep position caches and flags
 * that setAdapter resets, and the current position is saved on detach and restored on attach.
 */
package ru.valvonex.uikit.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.HashSet;

import ru.valvonex.tools.view.FetcherPauserOnScrollListener;
import ru.valvonex.uikit.FixedForPositionsGridLayoutManager;
import ru.valvonex.uikit.GridHelper;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.WrapGridLayoutManager;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ThreadUtils;

@SuppressWarnings("ALL")
public class UiKitRecyclerView extends RecyclerView implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Posted by onDataChanged. Because it is one final instance, removeCallbacks can cancel a
     * pending run, so a burst of changes gives a single run. force is false, so listeners hear
     * only when the ids of the edge items differ from the last ones seen.
     */
    public final Runnable mDataChangedNotifier = () -> {
        notifyShowedAgain(false, false);
        checkEventLoadNewData();
    };

    public OnMoveHorizontallyListener mOnMoveHorizontallyListener;

    /**
     * Set only when the XML turns on mHasScrollableChild, to twice the scaled paging slop.
     * Otherwise it stays 0, and any move whose vertical part is at least its horizontal part and
     * above 0 px passes the check in onInterceptTouchEvent.
     */
    public int mTouchSlop;
    /**
     * Pointer id приемлемый для скролла
     */
    public int mScrollPointerId = -1;
    /**
     * первоначальное значение x после вызова onInterceptTouchEvent для ACTION_DOWN механизма
     * перехвата ивента, если он под {@link #mTouchSlop} то можно считать что такого
     * скролла не было
     */
    public int mInitialTouchX;
    public int mInitialTouchY;

    /**
     * Первый на экране итем на данный момент. Нужно для
     * {@link #onScrollStateChanged(int)}
     */
    public int mFirstItemVisiblePosition = -1;
    /**
     * Последний на экране итем на данный момент. Нужно для
     * {@link #onScrollStateChanged(int)}
     */
    public int mLastItemVisiblePosition = -1;
    public boolean mIsLastPassed = false;
    public boolean mIsThresholdPassed = false;
    /**
     * использую для проверки того что нужно зафайрить {@link OnLoadNewDataListener#onNeedToLoadNewData(int)}
     */
    public int mLastNotifiedItemsCount = -1;
    /**
     * за сколько элементов до конца вызывать {@link OnLoadNewDataListener#onNeedToLoadNewData(int)}
     */
    public int mEndScrollThresholdItems = 30;

    /**
     * позиция, сохранённая при последнем скролле или при откреплении от окна,
     * возвращается через {@link #getLastPositionWhileAttached()}
     */
    public int mLastPositionWhileAttached = -1;

    /**
     * Ids of the first and last visible items at the last notifyShowedAgain, compared there to
     * detect a change. Detach and setAdapter set them to Integer.MIN_VALUE, widened to long, so
     * the next comparison counts as a change unless an item id equals that value.
     */
    public long mLastVisibleItemIdFrom = -1L;
    public long mLastVisibleItemIdTo = -1L;

    /**
     * Passed to every GridHelper call. It can be replaced from a parent on attach when
     * mUseParentGridType is set.
     */
    public int mGridType = 1;
    public int mOrientation = RecyclerView.HORIZONTAL;
    /**
     * 0 selects a linear manager and any other value selects the grid manager in
     * initLayoutManager.
     */
    public int mLayoutManagerType = 0;
    /**
     * Нужно ли использовать снэпхэлпер для скролла (для горизонтального). По умолчанию равен false
     */
    public boolean mIsUseSnapHelper = false;
    /**
     * 1 selects UiKitPagerSnapHelper and any other value selects UiKitSnapHelper. Used only for a
     * horizontal linear list with mIsUseSnapHelper set.
     */
    public int mSnapHelperType = 0;
    /**
     * Есть ли дочерние элементы поддерживающие скролл. По умолчанию равен false
     */
    public boolean mHasScrollableChild = false;
    /**
     * Флаг устанавливающий может ли списко скролиться или нет. По умолчанию равен true
     */
    public boolean mCanScroll = true;
    /**
     * Флаг, который отмечает нужно ли учитывать отступы grid-сетки в декорациях элементов
     */
    public boolean mHasMargins = true;
    /**
     * Флаг, который отмечает нужно ли выставлять RecyclerView отрицательные боковые margin
     */
    public boolean mHasRecyclerMargins = true;
    /**
     * Флаг, который отмечает нужно ли скроллить на перую позицию при добавлении элемента в адаптер
     * (работает только, если первый элемент добавился)
     */
    public boolean mScrollToFirstAfterInsert = false;
    /**
     * Флаг, который отмечает нужно ли скроллить на перую позицию при добавлении элемента в адаптер
     * (работает только, если первый элемент добавился)
     * Но только если первый элемент виден.
     */
    public boolean mScrollToFirstIfFirstVisible = true;
    /**
     * A non-zero pixel width replaces the GridHelper item width in initLayoutManager.
     */
    public int mCustomItemWidth = 0;
    /**
     * Handed to the linear layout managers, which decide how it shapes smooth scrolling.
     */
    public float mSmoothScrollSpeed = 25;
    /**
     * Span in fill columns as read from XML. initLayoutManager uses mRealColumnItemSpan, which is
     * half of it rounded: 1 stays 1, 2 gives 1, 3 gives 2 (Math.round(1.5)), 4 gives 2.
     */
    public int mItemColumnSpan = 1;
    /**
     * Also halved and rounded in initLayoutManager. 0 makes the grid use the full GridHelper
     * column count.
     */
    public int mRecyclerColumnSpan = 0;
    public int mRealColumnItemSpan;
    /**
     * mItemWidth, mStartEndMargin and mMarginBetweenColumns are recomputed on every
     * initLayoutManager run and passed to the decorations.
     */
    public int mItemWidth;
    public int mStartEndMargin;
    public int mMarginBetweenColumns;
    public SnapHelper mSnapHelper;
    /**
     * Given to the horizontal layout manager and to both snap helpers. It records the position as
     * the one to restore, then forwards it to each registered listener, skipping null entries.
     */
    public final OnScrollToPositionListener mInternalOnScrollToPositionListener = position -> {
        mLastPositionWhileAttached = position;

        for (OnScrollToPositionListener listener : this.mOnScrollToPositionListeners) {
            if (listener != null) {
                listener.onScrollToPosition(position);
            }
        }
    };
    /**
     * Applied only to linear managers; the grid branch does not set it.
     */
    public int mPrefetchItemCount = 10;
    /**
     * When true, the constructor skips initLayoutManager, and onAttachedToWindow takes the grid
     * type from the nearest grid ancestor before building the manager.
     */
    public boolean mUseParentGridType = false;

    /**
     * HashSets ignore a second add of the same listener and give no notification order. A null
     * entry can be added, which is why every loop checks for null.
     */
    public final HashSet<OnVisibleItemsListener> mOnVisibleItemsListeners = new HashSet<>();
    public final HashSet<OnScrollToEndListener> mOnScrollToEndListeners = new HashSet<>();
    public final HashSet<OnScrollToPositionListener> mOnScrollToPositionListeners = new HashSet<>();
    public final HashSet<OnLoadNewDataListener> mOnLoadScroolToEndListeners = new HashSet<>();

    /**
     * Reads no attributes, so no layout manager, decoration, item animator change or scroll
     * listener is set up. Inside this class only setGridType or setItemAndRecyclerColumnSpan then
     * build a manager, since mUseParentGridType stays false.
     */
    public UiKitRecyclerView(Context context) {
        super(context);
    }

    public UiKitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWithAttributes(context, attrs);
    }

    public UiKitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithAttributes(context, attrs);
    }

    /**
     * Copies the UiKitRecyclerView attributes into fields, resolves the negative span codes,
     * halves the item span, and builds the layout manager unless the grid type must come from a
     * parent. It then sets the animator, the touch slop and the column-based padding. Nothing
     * happens when attrs is null.
     */
    @SuppressWarnings("ConstantConditions")
    public final void initWithAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray is recycled in the finally block, even if a read throws.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UiKitRecyclerView);
            try {
                // An orientation value of 0 gives HORIZONTAL and any other value gives VERTICAL.
                mOrientation = array.getInt(R.styleable.UiKitRecyclerView_uikitOrientationUC, 0) == 0 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
                mLayoutManagerType = array.getInt(R.styleable.UiKitRecyclerView_uikitLayoutManagerUC, 0);
                mItemColumnSpan = array.getInt(R.styleable.UiKitRecyclerView_uikitItemSpan, 1);
                mRecyclerColumnSpan = array.getInt(R.styleable.UiKitRecyclerView_uikitColumnSpan, 0);
                mGridType = array.getInt(R.styleable.UiKitRecyclerView_uikitGridTypeUC, 1);
                mSnapHelperType = array.getInt(R.styleable.UiKitRecyclerView_uikitSnapHelperUC, 0);
                mHasMargins = array.getBoolean(R.styleable.UiKitRecyclerView_uikitHasMargins, true);
                mIsUseSnapHelper = array.getBoolean(R.styleable.UiKitRecyclerView_uikitIsUseSnapHelper, false);
                mHasScrollableChild = array.getBoolean(R.styleable.UiKitRecyclerView_uikitHasScrollableChildren, false);
                mCanScroll = array.getBoolean(R.styleable.UiKitRecyclerView_uikitCanScroll, true);
                mHasRecyclerMargins = array.getBoolean(R.styleable.UiKitRecyclerView_uikitHasRecyclerMargins, true);
                mPrefetchItemCount = array.getInt(R.styleable.UiKitRecyclerView_uikitInitialPrefetchItemCount, 10);
                mSmoothScrollSpeed = array.getFloat(R.styleable.UiKitRecyclerView_uikitSmoothScrollSpeed, 25);
                final boolean animateItems = array.getBoolean(R.styleable.UiKitRecyclerView_uikitAnimateItems, false);
                mScrollToFirstAfterInsert = array.getBoolean(R.styleable.UiKitRecyclerView_uikitScrollToFirstAfterInsert, false);
                mScrollToFirstIfFirstVisible = array.getBoolean(R.styleable.UiKitRecyclerView_uikitScrollToFirstIfFirstVisible, true);
                mCustomItemWidth = array.getDimensionPixelSize(R.styleable.UiKitRecyclerView_uikitCustomItemWidth, 0);
                // Counts of grid columns, turned into pixel padding further down.
                final int paddingLeftColumns = array.getInteger(R.styleable.UiKitRecyclerView_uikitPaddingLeftColumns, 0);
                final int paddingRightColumns = array.getInteger(R.styleable.UiKitRecyclerView_uikitPaddingRightColumns, 0);
                mUseParentGridType = array.getBoolean(R.styleable.UiKitRecyclerView_uikitUseParentGridType, false);
                mCustomItemWidth = array.getDimensionPixelSize(R.styleable.UiKitRecyclerView_uikitCustomItemWidth, 0);
                // Negative spans are codes matched against integer resources, and the matching
                // branch replaces them with a column count from resources or GridHelper. A
                // negative value that matches none of them stays as read.
                if (mItemColumnSpan < 0) {
                    if (mItemColumnSpan == getResources().getInteger(R.integer.grid_helper_item_span_all)) {
                        mItemColumnSpan = getContext().getResources().getInteger(2131427860);
                    } else if (mItemColumnSpan == getResources().getInteger(R.integer.grid_helper_item_span_max)) {
                        mItemColumnSpan = GridHelper.Companion.getColumnsCount(mGridType, getContext());
                    } else if (mItemColumnSpan == getResources().getInteger(R.integer.grid_helper_item_span_fill)) {
                        mItemColumnSpan = GridHelper.Companion.getFillColumnsCount(mGridType, getContext());
                    }
                }
                // Converts fill columns to grid columns. For example, a span of 6 gives
                // Math.round(3.0) = 3, and a span of 5 gives Math.round(2.5) = 3.
                if (mItemColumnSpan != 1) {
                    mRealColumnItemSpan = Math.round(mItemColumnSpan / 2f);
                } else {
                    mRealColumnItemSpan = 1;
                }
                // With a parent grid type the manager is built in onAttachedToWindow, because the
                // parent is unknown here.
                if (!mUseParentGridType) {
                    initLayoutManager();
                }
                // Passing null turns off item add, remove and change animations.
                if (animateItems) {
                    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                    itemAnimator.setSupportsChangeAnimations(true);
                    setItemAnimator(itemAnimator);
                } else {
                    setItemAnimator(null);
                }
                // Paging slop makes RecyclerView itself start dragging later. The doubled
                // mTouchSlop is the threshold used by onInterceptTouchEvent.
                if (mHasScrollableChild) {
                    setScrollingTouchSlop(TOUCH_SLOP_PAGING);
                    //noinspection ConstantConditions
                    mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop() * 2;
                }
                int leftPadding = getPaddingLeft();
                int rightPadding = getPaddingRight();

                // Each column adds one gap plus one column width. For example, 2 columns with a
                // gap of 16 and a width of 60 give 152 px. The XML padding is replaced only when
                // the count is above 0.
                if (paddingLeftColumns > 0) {
                    leftPadding = 0;
                    for (int i = 0; i < paddingLeftColumns; i++) {
                        leftPadding += GridHelper.Companion.getMarginBetweenColumns(mGridType, getContext()) + GridHelper.Companion.getColumnWidth(mGridType, getContext());
                    }
                }
                if (paddingRightColumns > 0) {
                    rightPadding = 0;
                    for (int i = 0; i < paddingRightColumns; i++) {
                        rightPadding += GridHelper.Companion.getMarginBetweenColumns(mGridType, getContext()) + GridHelper.Companion.getColumnWidth(mGridType, getContext());
                    }
                }
                setPadding(leftPadding, getPaddingTop(), rightPadding, getPaddingBottom());
            } finally {
                array.recycle();
            }
            // Added only on the attribute path; the one-argument constructor never adds it.
            addOnScrollListener(new FetcherPauserOnScrollListener());
        }
    }

    /**
     * Recomputes margins and item width for mGridType. It then picks a grid manager with
     * UiKitGridItemDecoration, or a vertical or horizontal linear manager with its own decoration
     * (the horizontal one with an optional snap helper). Finally it installs the manager and swaps
     * out the first decoration. mRealColumnItemSpan must already be set, and every caller that
     * changes spans or the grid type runs this afterwards.
     */
    public final void initLayoutManager() {
        final Context context = getContext();
        final Resources resources = getResources();
        final int maxGridItemsCount = GridHelper.Companion.getColumnsCount(mGridType, context);

        mStartEndMargin = GridHelper.Companion.getStartEndColumnMargin(mGridType, context);
        mMarginBetweenColumns = GridHelper.Companion.getMarginBetweenColumns(mGridType, context);
        if (mCustomItemWidth != 0) {
            mItemWidth = mCustomItemWidth;
        } else {
            mItemWidth = GridHelper.Companion.getItemWidth(context, mGridType, mRealColumnItemSpan);
        }

        final LinearLayoutManager layoutManager;
        final RecyclerView.ItemDecoration itemDecoration;
        // Grid branch: span count is the list span in grid columns, or the whole grid, divided by
        // the item span.
        if (mLayoutManagerType != 0) {
            // For example, mRecyclerColumnSpan 8 gives 4 grid columns. With 0 the result is 0, so
            // spanCount falls back to the GridHelper column count.
            final int maxItemGridItemsCount = Math.round(mRecyclerColumnSpan / 2f);
            final int spanCount = maxItemGridItemsCount > 0
                    ? maxItemGridItemsCount
                    : maxGridItemsCount;

            // The division below needs a positive divisor; an integer division by zero throws
            // ArithmeticException.
            Assert.assertTrue(mRealColumnItemSpan > 0);

            // Integer division floors and max keeps at least one span. For example, 4 / 2 = 2
            // spans, and 1 / 2 = 0 is raised to 1.
            final int gridLayoutManagerRealGridItemSpanCount =
                    Math.max(1, spanCount / mRealColumnItemSpan);

            Assert.assertTrue(gridLayoutManagerRealGridItemSpanCount > 0);
            layoutManager = new FixedForPositionsGridLayoutManager(getContext(),
                    gridLayoutManagerRealGridItemSpanCount, mOrientation, false,
                    0.5f);
            itemDecoration = new UiKitGridItemDecoration(gridLayoutManagerRealGridItemSpanCount,
                    mItemWidth, mHasMargins ? mMarginBetweenColumns : 0);
        } else {
            if (mOrientation == RecyclerView.VERTICAL) {
                itemDecoration = new UiKitVerticalLinearItemDecoration(
                        mHasMargins ? mStartEndMargin : 0,
                        mHasMargins ? mMarginBetweenColumns : 0);
                layoutManager = new SpeedyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false, 0.5f, mSmoothScrollSpeed);
            } else {
                itemDecoration = new UiKitHorizontalLinearItemDecoration(mGridType,
                        mItemWidth,
                        mHasMargins ? mStartEndMargin : 0,
                        mHasMargins ? mMarginBetweenColumns : 0);
                // Start offset is the edge margin minus half a gap, with integer division: 24 - 16
                // / 2 = 16.
                final UiKitHorizontalLinearLayoutManager horizontalManager = new UiKitHorizontalLinearLayoutManager(
                        getContext(), mStartEndMargin - mMarginBetweenColumns / 2, 0.5f, mSmoothScrollSpeed,
                        mInternalOnScrollToPositionListener);
                layoutManager = horizontalManager;

                if (mIsUseSnapHelper) {
                    // SnapHelper.attachToRecyclerView throws IllegalStateException when the view
                    // already has an OnFlingListener, so the old helper is detached first when
                    // initLayoutManager runs again.
                    if (mSnapHelper != null) {
                        mSnapHelper.attachToRecyclerView(null);
                    }
                    // Screen width in dp converted through ResourceUtils.dipToPx. Only the pager
                    // helper receives it.
                    final int marginStart = ResourceUtils.dipToPx(resources, resources.getConfiguration().screenWidthDp);
                    if (mSnapHelperType == 1) {
                        mSnapHelper = new UiKitPagerSnapHelper(marginStart, mInternalOnScrollToPositionListener);
                    } else {
                        mSnapHelper = new UiKitSnapHelper(mStartEndMargin, mInternalOnScrollToPositionListener);
                    }
                    mSnapHelper.attachToRecyclerView(this);
                }
            }
            layoutManager.setInitialPrefetchItemCount(mPrefetchItemCount);
        }
        layoutManager.setItemPrefetchEnabled(true);
        setLayoutManager(layoutManager);
        // Removes only index 0, so repeated rebuilds replace this view's decoration instead of
        // stacking it, as long as it is the first one.
        if (getItemDecorationCount() > 0) {
            removeItemDecorationAt(0);
        }
        addItemDecoration(itemDecoration);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * With scrollable children it records the down point and then intercepts a move only when the
     * vertical movement is at least the horizontal one and passes mTouchSlop. Horizontal moves are
     * left to the children. It also tells mOnMoveHorizontallyListener when a gesture starts or
     * ends. Without scrollable children it defers to RecyclerView, and with mCanScroll false it
     * never intercepts.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull final MotionEvent e) {
        if (mCanScroll && mHasScrollableChild) {
            int action = e.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Stops any running fling so the new touch starts from rest.
                    stopScroll();
                    mScrollPointerId = e.getPointerId(0);
                    // The same 2.5 offset is added to the down point and to later points, so it
                    // cancels in dx and dy up to truncation.
                    mInitialTouchX = (int) (e.getX() + 2.5f);
                    mInitialTouchY = (int) (e.getY() + 2.5f);
                    if (mOnMoveHorizontallyListener != null) {
                        mOnMoveHorizontallyListener.onMoveInProcess(true);
                    }
                    return super.onInterceptTouchEvent(e);

                case MotionEvent.ACTION_MOVE: {
                    final int index = e.findPointerIndex(mScrollPointerId);
                    // The recorded pointer is not in this event, for example after it was lifted
                    // in a multi-touch gesture, so the event is left to the children.
                    if (index < 0) {
                        return false;
                    }
                    // Once RecyclerView is already dragging, the slop test is skipped and it keeps
                    // handling the gesture.
                    if (getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        return super.onInterceptTouchEvent(e);
                    }
                    final int x = (int) (e.getX(index) + 2.5f);
                    final int y = (int) (e.getY(index) + 2.5f);
                    final int dx = Math.abs(x - mInitialTouchX);
                    final int dy = Math.abs(y - mInitialTouchY);
                    // For example, with slop 16: dx 10 and dy 30 give true; dx 40 and dy 30 give
                    // false; dx 5 and dy 12 give false.
                    final boolean canScrollHorizontally = dy >= dx && dy > mTouchSlop;
                    if (canScrollHorizontally && mOnMoveHorizontallyListener != null) {
                        mOnMoveHorizontallyListener.onMoveInProcess(false);
                    }
                    // Short-circuits, so RecyclerView sees the move only when the test passes.
                    return canScrollHorizontally && super.onInterceptTouchEvent(e);
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    if (mOnMoveHorizontallyListener != null) {
                        mOnMoveHorizontallyListener.onMoveInProcess(false);
                    }
                    return super.onInterceptTouchEvent(e);
                }
                default:
                    return super.onInterceptTouchEvent(e);
            }
        } else {
            return mCanScroll && super.onInterceptTouchEvent(e);
        }
    }

    /**
     * ACTION_UP ends the move report even when the gesture was never intercepted. With mCanScroll
     * false it returns false without calling super, so the list does not scroll.
     */
    @Override
    public final boolean onTouchEvent(@NonNull final MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mOnMoveHorizontallyListener != null) {
                mOnMoveHorizontallyListener.onMoveInProcess(false);
            }
        }
        return mCanScroll && super.onTouchEvent(e);
    }

    /**
     * With scrollable children, requests from descendants are dropped. This view's flag and its
     * ancestors' flags are not set, so onInterceptTouchEvent keeps receiving moves.
     */
    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (!mHasScrollableChild) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * Zero-delta calls, which RecyclerView makes after some layouts, do not trigger the load
     * check.
     */
    @Override
    public final void onScrolled(final int dx, final int dy) {
        if (dx != 0 || dy != 0) {
            checkEventLoadNewData();
        }
    }

    /**
     * Fires onNeedToLoadNewData once per item count, when the last visible position is within
     * mEndScrollThresholdItems of the end. For example, with 100 items and a threshold of 30 it
     * fires once the last visible position is at least 70, and again only after the count changes.
     * The initial -1 lets the first check fire. With fewer than 30 items the bound is negative, so
     * even NO_POSITION passes.
     */
    public final void checkEventLoadNewData() {
        if (!mOnLoadScroolToEndListeners.isEmpty()) {
            final int itemCount = getLayoutManager().getItemCount();
            if (mLastNotifiedItemsCount != itemCount && getLastVisibleItemPosition() >= (itemCount - mEndScrollThresholdItems)) {
                mLastNotifiedItemsCount = itemCount;

                for (OnLoadNewDataListener listener : mOnLoadScroolToEndListeners) {
                    if (listener != null) {
                        listener.onNeedToLoadNewData(itemCount);
                    }
                }
            }
        }
    }

    /**
     * Runs only when scrolling settles. It skips the work while a non-pager snap helper still
     * finds a snap view, unless end listeners are waiting for the last item.
     */
    @Override
    public final void onScrollStateChanged(final int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (mSnapHelper == null
                    || mSnapHelper instanceof UiKitPagerSnapHelper
                    || mSnapHelper.findSnapView(getLayoutManager()) == null
                    || !mOnScrollToEndListeners.isEmpty() && !mIsLastPassed) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                boolean needNotify = false;
                final int firstPosition = getFirstVisibleItemPosition();
                // A negative first position means nothing is visible or the manager is not linear,
                // so the cached range is kept.
                if (firstPosition >= 0) {
                    int lastPosition = getLastVisibleItemPosition();
                    // Falls back to a one-item range when only the first position is known.
                    if (lastPosition < 0) {
                        lastPosition = firstPosition;
                    }

                    // Listeners are told only when the settled range differs from the cached one.
                    if (mFirstItemVisiblePosition != firstPosition || mLastItemVisiblePosition != lastPosition) {
                        needNotify = true;
                        mFirstItemVisiblePosition = firstPosition;
                        mLastItemVisiblePosition = lastPosition;
                    }
                }
                if (!mOnVisibleItemsListeners.isEmpty() && needNotify) {
                    final int currentFirstVisible = mFirstItemVisiblePosition;
                    final int currentLastVisible = mLastItemVisiblePosition;
                    for (OnVisibleItemsListener listener : mOnVisibleItemsListeners) {
                        if (listener != null) {
                            listener.onVisibleItemsChanged(currentFirstVisible, currentLastVisible, true);
                        }
                    }
                }

                // mIsLastPassed becomes true once the last item is visible, and from then on this
                // block is skipped. mIsThresholdPassed limits onScrollToEnd to one call. Both
                // flags are reset in setAdapter.
                if (!mOnScrollToEndListeners.isEmpty() && !mIsLastPassed) {
                    final int itemCount = getLayoutManager().getItemCount();
                    // For example, with 50 items, a last visible position of 49 marks the end as
                    // passed. onScrollToEnd fires once the last visible position reaches 20 with
                    // the default threshold of 30.
                    mIsLastPassed = mLastItemVisiblePosition == (itemCount - 1);

                    if (mLastItemVisiblePosition >= (itemCount - mEndScrollThresholdItems) && !mIsThresholdPassed) {
                        for (OnScrollToEndListener listener : mOnScrollToEndListeners) {
                            if (listener != null) {
                                listener.onScrollToEnd();
                            }
                        }
                        mIsThresholdPassed = true;
                    }
                }
            }
        }
    }

    public void setCanScroll(final boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setOnMoveHorizontallyListener(final OnMoveHorizontallyListener onMoveHorizontallyListener) {
        mOnMoveHorizontallyListener = onMoveHorizontallyListener;
    }

    /**
     * Any Throwable from layout is caught and handed to Assert.fail with the adapter's text; it is
     * not rethrown here.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Throwable e) {
            Assert.fail("Some bug while onLayout\n" +
                    "Adapter: " + getAdapter() + "\n", e);
        }
    }

    /**
     * Runs before super so that, for a parent grid type, the manager exists when RecyclerView
     * attaches. The walk stops at the first UiKitGridLayout or UiKitRecyclerView ancestor. If none
     * is found, Assert.fail is called, mGridType keeps its value, and the manager is still built.
     */
    @Override
    public void onAttachedToWindow() {
        if (mUseParentGridType && getLayoutManager() == null) {
            ViewParent parent = getParent();
            // ищем ближайшего родителя, у которого есть тип грид-сетки
            while (parent != null && !(parent instanceof UiKitGridLayout) && !(parent instanceof UiKitRecyclerView)) {
                parent = parent.getParent();
            }
            if (parent instanceof UiKitRecyclerView) {
                mGridType = ((UiKitRecyclerView) parent).getGridType();
            } else if (parent instanceof UiKitGridLayout) {
                mGridType = ((UiKitGridLayout) parent).getGridType();
            } else {
                Assert.fail();
            }
            initLayoutManager();
        }
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Restores the saved position without animation. setCurrentItem writes the same value
        // back.
        if (mLastPositionWhileAttached >= 0) {
            setCurrentItem(mLastPositionWhileAttached, false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Read before super, so getCurrentItem asks the layout manager instead of returning the
        // saved value.
        mLastPositionWhileAttached = getCurrentItem();

        super.onDetachedFromWindow();
        //сбрасываем
        mLastVisibleItemIdFrom = Integer.MIN_VALUE;
        mLastVisibleItemIdTo = Integer.MIN_VALUE;
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
    }

    /**
     * Like onLayout, any Throwable from measuring is passed to Assert.fail and not rethrown.
     */
    @Override
    public final void onMeasure(final int widthSpec, final int heightSpec) {
        try {
            super.onMeasure(widthSpec, heightSpec);
        } catch (Throwable e) {
            Assert.fail("Some bug while onMeasure\n" +
                    "Adapter: " + getAdapter() + "\n", e);
        }
    }

    /**
     * Moves the shared observer from the old adapter to the new one, resets all visibility caches,
     * end flags and the saved position, and schedules a data-changed run. IllegalStateException
     * from unregistering or registering is swallowed; the adapter's observable throws it for an
     * observer that is not registered or is already registered.
     */
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            try {
                oldAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
            } catch (IllegalStateException ignored) {
            }
        }
        super.setAdapter(adapter);
        mFirstItemVisiblePosition = -1;
        mLastItemVisiblePosition = -1;
        mIsLastPassed = false;
        mIsThresholdPassed = false;
        mLastPositionWhileAttached = -1;
        mLastVisibleItemIdFrom = Integer.MIN_VALUE;
        mLastVisibleItemIdTo = Integer.MIN_VALUE;

        if (adapter != null) {
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();
            // The adapter's simple class name is stored as the grid manager's tag.
            if (layoutManager instanceof WrapGridLayoutManager) {
                ((WrapGridLayoutManager) layoutManager).mTag = adapter.getClass().getSimpleName();
            }
            try {
                adapter.registerAdapterDataObserver(mAdapterDataObserver);
            } catch (IllegalStateException ignored) {
            }
            adapter.getItemCount();
            // Even an adapter that never notifies gets one debounced visibility and load check.
            onDataChanged();
        }
    }

    /**
     * Cancels the pending run before posting a new one, so only the last call in a burst runs. For
     * example, three changes 100 ms apart give one run 500 ms after the third.
     */
    public final void onDataChanged() {
        //с небольшой задержкой уведомляем, что у нас изменились данные
        ThreadUtils.getMainThreadHandler().removeCallbacks(mDataChangedNotifier);
        ThreadUtils.getMainThreadHandler().postDelayed(mDataChangedNotifier, 500);
    }

    /**
     * Refuses to pass downward focus to children. Other directions use the default search.
     */
    @Override
    public final boolean onRequestFocusInDescendants(final int direction, final Rect previouslyFocusedRect) {
        if (direction == FOCUS_DOWN) {
            return false;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /**
     * @return первый элемент из тех которые сейчас на экране
     */
    public int getFirstVisibleItemPosition() {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition()
                : NO_POSITION;
    }

    public int getLastVisibleItemPosition() {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                : NO_POSITION;
    }

    /**
     * @return первый полностью видимый итем на экране,
     * либо сохранённая позиция, если список не прикреплён к окну
     */
    public int getCurrentItem() {
        if (!isAttachedToWindow()) {
            return mLastPositionWhileAttached;
        }
        return getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition()
                : 0;
    }

    /**
     * Установить текущую позицию скрола
     *
     * @param position позиция итема
     * @param smooth   плавно прокручивать или нет
     */
    public final void setCurrentItem(final int position, final boolean smooth) {
        mLastPositionWhileAttached = position;
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
    }

    /**
     * Sets the item and list spans in fill columns, as the uikitItemSpan, uikitColumnSpan and
     * uikitPaddingLeftColumns attributes do, and rebuilds the layout manager.
     *
     * @param itemSpan    fill columns an item takes
     * @param offset      fill columns left free before the list
     * @param rightBorder fill columns the list takes from there; 0 takes the whole grid
     */
    public void setItemAndRecyclerColumnSpan(final int itemSpan, final int offset, final int rightBorder) {
        mItemColumnSpan = itemSpan;
        mRealColumnItemSpan = itemSpan != 1 ? Math.round(itemSpan / 2f) : 1;
        mRecyclerColumnSpan = rightBorder;
        final int columns = Math.round(offset / 2f);
        final int leftPadding = columns * (GridHelper.Companion.getMarginBetweenColumns(mGridType, getContext())
                + GridHelper.Companion.getColumnWidth(mGridType, getContext()));
        setPadding(leftPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        initLayoutManager();
    }

    /**
     * установить тип или ширину грида
     *
     * @param gridType grid type
     */
    public void setGridType(int gridType) {
        mGridType = gridType;
        initLayoutManager();
    }

    /**
     * @param hasRecyclerMargins Нужно ли у Recycler отрицательных margin по сторонам,
     *                           чтобы учитывать внешний contentMargin recycler'a
     */
    public void setHasRecyclerMargins(boolean hasRecyclerMargins) {
        mHasRecyclerMargins = hasRecyclerMargins;
    }

    /**
     * Установить фейковые отрицательные маржины для списка.
     *
     * @param params параметры компановки
     */
    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams params) {
        if (mHasRecyclerMargins && params instanceof ViewGroup.MarginLayoutParams) {
            final Context context = getContext();
            final boolean isGrid = (getLayoutManager() instanceof GridLayoutManager);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
            final int marginHor = isGrid
                    ? -GridHelper.Companion.getMarginBetweenColumns(mGridType, context)
                    : -GridHelper.Companion.getStartEndColumnMargin(mGridType, context);
            mlp.leftMargin = marginHor;
            mlp.rightMargin = marginHor;
        }

        super.setLayoutParams(params);
    }

    @Override
    public final String toString() {
        return super.toString() + " adapter:" + getAdapter();
    }

    /**
     * посылает {@link OnVisibleItemsListener#onVisibleItemsChanged(int, int, boolean)}
     * независимо от того, изменились ли IDs видимых элементов на экране
     */
    public final void notifyShowedAgain() {
        // force makes listeners hear even when the edge ids are unchanged. fromScroll is reported
        // as false.
        notifyShowedAgain(false, true);
    }

    /**
     * Needs both edge positions to be non-negative. Ids are compared only when the adapter has
     * more items than both positions. If that check fails, somethingChanged stays false and only
     * force notifies. An adapter that does not override getItemId gives NO_ID for every item, so
     * after the first call only force triggers a notification.
     */
    public final void notifyShowedAgain(final boolean fromScroll, final boolean force) {
        final int firstVisibleIto = getFirstVisibleItemPosition();
        final int lastVisibleIto = getLastVisibleItemPosition();
        boolean somethingChanged = false;
        if (firstVisibleIto >= 0 && lastVisibleIto >= 0) {
            final RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null
                    && adapter.getItemCount() > 0
                    && adapter.getItemCount() > firstVisibleIto
                    && adapter.getItemCount() > lastVisibleIto) {
                final long id1 = adapter.getItemId(firstVisibleIto);
                final long id2 = adapter.getItemId(lastVisibleIto);

                //сравниваем IDs крайних видимых элементов, чтобы понять, изменился ли видимый набор
                somethingChanged = id1 != mLastVisibleItemIdFrom || id2 != mLastVisibleItemIdTo;
                mLastVisibleItemIdFrom = id1;
                mLastVisibleItemIdTo = id2;
            }
            if (somethingChanged || force) {
                for (OnVisibleItemsListener listener : mOnVisibleItemsListeners) {
                    if (listener != null) {
                        listener.onVisibleItemsChanged(firstVisibleIto, lastVisibleIto, fromScroll);
                    }
                }
            }
        }
    }

    /**
     * Обсервер изменений данных адаптера
     */
    public final RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
            onDataChanged();
        }

        @Override
        public final void onItemRangeInserted(final int positionStart, final int itemCount) {
            // An insert at position 0 scrolls to the top when mScrollToFirstAfterInsert is set, or
            // when mScrollToFirstIfFirstVisible is set and position 0 is already the first visible
            // item; && binds tighter than ||. Attachment is checked again when the delayed task
            // runs.
            if (positionStart == 0 && (mScrollToFirstAfterInsert || mScrollToFirstIfFirstVisible && getFirstVisibleItemPosition() == 0)) {
                ThreadUtils.postOnUiThreadDelayed(100, () -> {
                    if (isAttachedToWindow()) {
                        smoothScrollToPosition(0);
                    }
                });
            }
            onDataChanged();
        }

        @Override
        public final void onItemRangeRemoved(final int positionStart, final int itemCount) {
            onDataChanged();
        }

        @Override
        public final void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
            onDataChanged();
        }
    };

    /**
     * Holds the last position seen by the scroll-to-position listener, setCurrentItem or detach,
     * and -1 after setAdapter.
     */
    public int getLastPositionWhileAttached() {
        return mLastPositionWhileAttached;
    }

    public int getGridType() {
        return mGridType;
    }

    /** The grid's column count: its grid layout manager's span count, 0 while it lays out a list. */
    public int getGridColumnsCount() {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 0;
    }

    /**
     * Duplicates are ignored by the set. Null is accepted and skipped when listeners are notified.
     */
    public final void addOnVisibleItemsListener(final OnVisibleItemsListener onVisibleItemsListener) {
        mOnVisibleItemsListeners.add(onVisibleItemsListener);
    }

    public final void removeOnVisibleItemsListener(final OnVisibleItemsListener onVisibleItemsListener) {
        mOnVisibleItemsListeners.remove(onVisibleItemsListener);
    }

    public final void clearOnVisibleItemsListener() {
        mOnVisibleItemsListeners.clear();
    }
}
