/*
 * Scrolls adapter items vertically in a grid of mNumColumn cells per row, with an optional header
 * view placed above the first row. Touch gestures, the Scroller and scrollTo change only the
 * target offset mNextX and request layout. onLayout then clamps mNextX to the range 0 to mMaxX,
 * removes children that moved off screen, fills new ones at both edges from the adapter, and
 * positions everything. mLeftViewIndex and mRightViewIndex bracket the attached adapter positions,
 * and mDisplayOffset holds the top of the first attached row. onMeasure derives the row height and
 * mMaxX, and the scrollbar methods report sizes in units of 100 per row.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

import ru.valvonex.client.R;

public class HeaderGridView extends AdapterView<ListAdapter> {

    /**
     * Drives flings and scrollTo animations; while it runs, onLayout copies its current y into
     * mNextX.
     */
    protected Scroller mScroller;
    /**
     * Offset applied in the last layout pass; dx = mCurrentX - mNextX is how far children move in
     * the next pass, and a positive dx moves content down.
     */
    protected int mCurrentX;
    protected int mNextX;
    protected ListAdapter mAdapter;
    public boolean mAlwaysOverrideTouch = true;
    /**
     * STRETCH_COLUMN_WIDTH keeps the configured column count and derives the column width;
     * STRETCH_SPACING_WIDTH keeps the column width and derives the count and the gap between
     * columns.
     */
    public static final int STRETCH_COLUMN_WIDTH = 1;
    public static final int STRETCH_SPACING_WIDTH = 0;

    private int mStretchMode;

    /**
     * The attached items are adapter positions mLeftViewIndex+1 through mRightViewIndex-1, so -1
     * means position 0 is attached.
     */
    private int mLeftViewIndex = -1;
    private int mRightViewIndex = 0;

    /**
     * Upper clamp for mNextX; it stays unbounded until onMeasure computes it from the row count.
     */
    private int mMaxX = Integer.MAX_VALUE;

    /**
     * Top y of the header block when the header is visible, otherwise of the first attached row;
     * it changes by a whole row when rows are added or removed at the top, so the remaining
     * children keep their place.
     */
    private int mDisplayOffset = 0;

    /**
     * Detached item views, handed back to the adapter as convertView in getView.
     */
    private Queue<View> mRemovedViewQueue = new LinkedList<View>();

    private OnItemSelectedListener mOnItemSelected;
    private OnItemClickListener mOnItemClicked;
    private OnItemLongClickListener mOnItemLongClicked;

    /**
     * Set by the data observer; onLayout turns it into mNeedRefreshMax, so the next onMeasure
     * recomputes mMaxX.
     */
    private boolean mDataChanged = false;

    private int mNumColumn = 3;
    private int mColumnWidth;
    /**
     * mHorizontalSpacing is used as the gap between rows and mVerticalSpacing as the gap between
     * columns throughout the layout code.
     */
    private int mHorizontalSpacing = 10;
    private int mVerticalSpacing = 10;

    /**
     * Stored at twice the attribute value: positionItems puts half above the header and half below
     * it.
     */
    private int mHeaderSpacing;

    /**
     * Tallest item height measured so far; it only grows. It serves as the row height for mMaxX
     * and as the AT_MOST height bound in column-stretch mode.
     */
    private int mColumnHeight;

    /**
     * One-shot flag, so only the first child measured in fillListDown recomputes the column gap
     * from its real width.
     */
    private boolean isNeedCorrectVerticalSpacing = true;

    /**
     * Adapter position of the first attached item, reported to the scroll listener and used for
     * scrollbar offset.
     */
    private int mFirstItem;

    private AbsListView.OnScrollListener mOnScrollListener;

    private View mHeaderView;

    public HeaderGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderGridView);
        mColumnWidth = a.getDimensionPixelOffset(R.styleable.HeaderGridView_columnWidth, -1);
        mHorizontalSpacing = a.getDimensionPixelOffset(R.styleable.HeaderGridView_horizontalSpacing, mHorizontalSpacing);
        mVerticalSpacing = a.getDimensionPixelOffset(R.styleable.HeaderGridView_verticalSpacing, mVerticalSpacing);
        mNumColumn = a.getInt(R.styleable.HeaderGridView_numColumns, 2);
        mHeaderSpacing = a.getDimensionPixelOffset(R.styleable.HeaderGridView_headerSpacing, mHeaderSpacing) * 2;
        mStretchMode = a.getInt(R.styleable.HeaderGridView_stretchMode, STRETCH_SPACING_WIDTH);
        a.recycle();

        // Spacing mode derives the column count from the column width, so a positive width is
        // required.
        if (mColumnWidth < 1 && mStretchMode == STRETCH_SPACING_WIDTH)
            throw new RuntimeException("Incorrect column width");

        // Uses the full display width because the view has no size of its own yet.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;

        switch (mStretchMode) {
            case STRETCH_SPACING_WIDTH:

                // columnWidth + (mVerticalSpacing*x) + (columnWidth*x) = width
                // columnWidth + (mVerticalSpacing*x) + (columnWidth*x) = (x+1)*(columnWidth+spacing) - (spacing)  = width
                // x = (width+spacing)/(columnWidth+spacing)
                float num = (float) (mVerticalSpacing + width) / (float) (mVerticalSpacing + mColumnWidth);
                // Rounds the fractional column count up only above .8, otherwise truncates; for
                // example, with width 1080, spacing 10 and column 265, num = 1090/275 ≈ 3.96,
                // which gives 4 columns, and the gap becomes (1080-1060)/3 = 6.
                float numR = num % (int) num;
                if (numR > 0.8)
                    mNumColumn = (int) (num + 1);
                else
                    mNumColumn = (int) num;
                correctVerticalSpacing(width, mColumnWidth);

                break;
            case STRETCH_COLUMN_WIDTH:
                // For example, with width 1080, spacing 10 and 3 columns, the column width is
                // (1080-20)/3 = 353.
                mColumnWidth = (width - mVerticalSpacing * (mNumColumn - 1)) / mNumColumn;

                break;
        }

        setVerticalScrollBarEnabled(true);
        // initializeScrollbars reads the scrollbar attributes from the View styleable, and
        // setWillNotDraw(false) lets the scrollbars be drawn.
        TypedArray a2 = context.obtainStyledAttributes(R.styleable.View);
        initializeScrollbars(a2);
        a2.recycle();
        setWillNotDraw(false);
        initView();
    }

    /**
     * Splits the width left after mNumColumn columns evenly into mNumColumn-1 gaps, dropping any
     * remainder; with one column the gap is left unchanged.
     */
    private void correctVerticalSpacing(int width, int columnWidth) {
        int summSpacing = width - mNumColumn * columnWidth;
        if (mNumColumn > 1)
            mVerticalSpacing = summSpacing / (mNumColumn - 1);
    }

    /**
     * Returns the scroll state and index brackets to the start and creates a fresh Scroller and
     * GestureDetector.
     */
    synchronized private void initView() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mFirstItem = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        mScroller = new Scroller(getContext());
        mGesture = new GestureDetector(getContext(), mOnGesture);
    }

    @Override
    public void setOnItemSelectedListener(
            AdapterView.OnItemSelectedListener listener) {
        mOnItemSelected = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClicked = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClicked = listener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mOnScrollListener = l;
        // Called at once, so a new listener immediately receives the current state.
        invokeOnItemScrollListener();
    }

    public void addHeaderView(View view) {
        // Only stores the view; fillList attaches it as child 0, and only on a layout pass that
        // starts with no children.
        mHeaderView = view;
    }

    /**
     * The view argument passed to onScroll is null; the visible count adds one when the header is
     * attached.
     */
    private void invokeOnItemScrollListener() {
        if (mOnScrollListener != null) {
            int firstItem = mFirstItem >= 0 ? mFirstItem : 0;
            int visibleItem = getChildCount() + (isHeader() ? 1 : 0);
            mOnScrollListener.onScroll(null, firstItem, visibleItem, mAdapter != null ? mAdapter.getCount() : 0);
        }
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        //TODO: implement
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Moves the observer from the old adapter to the new one, then reset clears the children
        // and scroll state.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        reset();
    }

    synchronized private void reset() {
        // Resets the state before detaching views, so the next layout pass fills again from
        // position 0.
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the attached header at exactly the view width with unbounded height, and
        // re-measures items that requested layout at exactly mColumnWidth. Any such item, a
        // shrinking parent height or a pending data change triggers a recomputation of mMaxX.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        View child = null;
        boolean isRefreshMax = false;
        if (parentHeight < getHeight())
            isRefreshMax = true;
        boolean isHeader = isHeader();
        if (isHeader) {
            child = getChildAt(0);
            LayoutParams p = child.getLayoutParams();
            if (p == null) {
                p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                child.setLayoutParams(p);
            }

            int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childWidthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
        }

        int itemCount = 0;
        if (mAdapter != null)
            itemCount = mAdapter.getCount();
        if (itemCount > 0) {
            for (int i = isHeader ? 1 : 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                if (child != null && child.isLayoutRequested()) {
                    LayoutParams p = child.getLayoutParams();
                    if (p == null) {
                        p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        child.setLayoutParams(p);
                    }

                    int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, p.height);
                    int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(mColumnWidth, MeasureSpec.EXACTLY), 0, p.width);
                    child.measure(childWidthSpec, childHeightSpec);
                    int height = child.getMeasuredHeight();
                    mColumnHeight = Math.max(height, mColumnHeight);
                    isRefreshMax = true;
                }

            }
        }
        if (isRefreshMax || mNeedRefreshMax) {
            mNeedRefreshMax = false;
            // Ceiling division: 7 items in 3 columns make 3 rows; with row height 200, spacing 10
            // and parent 500, mMaxX = 630 - 500 = 130, plus the header's laid-out height and
            // spacing.
            int numRow = (itemCount + mNumColumn - 1) / mNumColumn;
            int maxHeight = mColumnHeight * numRow + mHorizontalSpacing * numRow - parentHeight + (mHeaderView != null ? (mHeaderView.getHeight() + mHeaderSpacing) : 0);
            mMaxX = maxHeight;
            // Content shorter than the view gives no scroll range.
            if (mMaxX < 0)
                mMaxX = 0;
        }
    }


    /**
     * Attaches the child at viewPos, where -1 appends, using MATCH_PARENT/WRAP_CONTENT params when
     * it has none. Spacing mode measures it at most the view size; column mode forces the column
     * width and caps the height at mColumnHeight once that is known.
     */
    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        addViewInLayout(child, viewPos, params, true);
        switch (mStretchMode) {
            case STRETCH_SPACING_WIDTH:
                child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
                break;
            case STRETCH_COLUMN_WIDTH:
                int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(mColumnWidth, MeasureSpec.EXACTLY), 0, params.width);
                int childHeightSpec = getChildMeasureSpec(mColumnHeight > 0 ? MeasureSpec.makeMeasureSpec(mColumnHeight, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.height);
                child.measure(childWidthSpec, childHeightSpec);
                break;
        }
    }

    /**
     * Set in onLayout after a data change and cleared by the next onMeasure once mMaxX has been
     * recomputed.
     */
    private boolean mNeedRefreshMax;

    @Override
    synchronized protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mAdapter == null) {
            return;
        }

        if (mDataChanged) {
            mDataChanged = false;
            mNeedRefreshMax = true;
        }

        if (mScroller.computeScrollOffset()) {
            // While a fling or scrollTo animation runs, its current y overrides any offset
            // requested by touch.
            int scrolly = mScroller.getCurrY();
            mNextX = scrolly;
        }

        // Clamping also stops the scroller, so an animation ends at either limit.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }

        int dx = mCurrentX - mNextX;
        Log.i("seek", "child count: " + getChildCount());
        Log.i("seek", "remove count: " + mRemovedViewQueue.size());
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);

        mCurrentX = mNextX;
        int itemCount = mAdapter.getCount();
        if (itemCount == 0) {
            // An empty adapter leaves nothing to scroll.
            mMaxX = 0;
        }


        invokeOnItemScrollListener();
        // Posts another layout pass so the animation continues on later frames.
        if (!mScroller.isFinished()) {
            post(redrawRunnable);
        }
    }

    /**
     * The edges passed on are pre-move child positions, which is why both fill methods add dx
     * before comparing against the view bounds.
     */
    private final void fillList(final int dx) {
        int edge = 0;
        View child = null;
        if (getChildCount() == 0 && mHeaderView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addViewInLayout(mHeaderView, 0, params, true);
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            mHeaderView.setVisibility(View.VISIBLE);
        }
        child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getBottom();
        }
        fillListDown(edge, dx);
        edge = 0;
        child = getChildAt(0);
        // The header is skipped, so the top edge comes from the first item.
        if (child != null && child == mHeaderView)
            child = getChildAt(1);
        if (child != null) {
            edge = child.getTop();
        }
        fillListUp(edge, dx);

    }

    /**
     * Appends items while the moved bottom edge plus row spacing is still above the view height.
     */
    private final void fillListDown(int bottomEdge, final int dx) {
        final int adapterCount = mAdapter.getCount();
        int height = getHeight();
        Log.i("scroll", "height: " + height);
        Log.i("scroll", "dx: " + dx);
        Log.i("scroll", "right view indx:");
        while (bottomEdge + dx + mHorizontalSpacing < height && mRightViewIndex < adapterCount) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            int _height = child.getMeasuredHeight();
            if (isNeedCorrectVerticalSpacing) {
                isNeedCorrectVerticalSpacing = false;
                correctVerticalSpacing(getWidth(), child.getMeasuredWidth());
            }
            // The edge advances only after the last cell of a row; with 3 columns, that is after
            // positions 2, 5 and so on.
            if (mRightViewIndex % mNumColumn == mNumColumn - 1) {
                bottomEdge += mHorizontalSpacing + _height;
            }
            // A final partial row also advances the edge; with 8 items in 3 columns, position 7
            // has column 1 and still adds its height.
            if (mRightViewIndex == adapterCount - 1 && mRightViewIndex % mNumColumn < mNumColumn - 1) {
                bottomEdge += mHorizontalSpacing + _height;
            }

            if (mMaxX < 0)
                mMaxX = 0;
            mRightViewIndex++;
        }
    }

    private final void fillListUp(int leftEdge, final int dx) {
        // Inserts items just after the header, walking positions downward while the moved top edge
        // is below 0.
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            int firstIndx = 0;
            if (isHeader())
                firstIndx++;
            addAndMeasureChild(child, firstIndx);
            // Reaching column 0 means a whole row has been inserted, so the edge and
            // mDisplayOffset move up by one row height plus spacing.
            if (mLeftViewIndex % mNumColumn == 0) {
                final int childHeight = child.getMeasuredHeight();
                leftEdge -= childHeight + mHorizontalSpacing;
                int offset = child.getMeasuredHeight() + mHorizontalSpacing;
                mDisplayOffset -= offset;
            }
            mLeftViewIndex--;
        }
        mFirstItem = mLeftViewIndex >= 0 ? mLeftViewIndex + 1 : 0;
        // When scrolling down reaches position 0 with the header hidden, the header is shown again
        // and the offset moves up by its block so it sits above the first row.
        if (mHeaderView != null && mFirstItem == 0 && dx > 0 && !isHeaderVisible()) {
            mHeaderView.setVisibility(View.VISIBLE);
            mDisplayOffset -= mHeaderView.getMeasuredHeight() + mHeaderSpacing;
        }
    }

    private final void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        int pos = 1;
        int firstIndx = 0;
        if (isHeader()) {
            // The header is set to GONE rather than detached, so it stays child 0 and isHeader
            // stays true.
            if (mHeaderView.getBottom() + dx < 0 && isHeaderVisible()) {
                mHeaderView.setVisibility(View.GONE);
                mDisplayOffset += mHeaderView.getMeasuredHeight() + mHeaderSpacing;
            }
            firstIndx++;
            child = getChildAt(firstIndx);
        }
        // Removes top items whose moved bottom is above 0; pos counts removals from 1, so every
        // mNumColumn-th removal shifts the offset by one row.
        while (child != null && child.getBottom() + dx < 0) {
            if (pos % mNumColumn == 0) {
                int offset = child.getMeasuredHeight() + mHorizontalSpacing;
                mDisplayOffset += offset;
            }
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            pos++;
            child = getChildAt(firstIndx);
        }
        child = getChildAt(getChildCount() - 1);
        int _height = getHeight();
        Log.i("scroll", "remove bottom: ");
        Log.i("scroll", "remove bottom: dx= " + dx);
        // Removes bottom items whose moved top is below the view height; the header is never
        // removed here.
        while (child != null && (child.getTop() - dx > _height) && child != mHeaderView) {
            Log.i("scroll", "remove bottom: top= " + child.getTop());
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
        // The queue is emptied whenever it holds more than mNumColumn views.
        if (mRemovedViewQueue.size() > mNumColumn)
            mRemovedViewQueue.clear();
    }

    private boolean isHeaderVisible() {
        return (mHeaderView.getVisibility() == View.VISIBLE);
    }

    /**
     * Lays out row by row from the first item. x = column × (column gap + width), and y advances
     * by row spacing plus height at the start of each row after the first. For example, with 3
     * columns, width 340 and gap 30, index 4 lands at x = 370 in the second row. y advances by the
     * height of the new row's first cell, so rows assume uniform heights.
     */
    private final void positionItems(final int dx) {
        int childCount = getChildCount();
        if (childCount > 0) {
            int indx = 0;
            int y;
            mDisplayOffset += dx;
            y = mDisplayOffset;
            int firstItemIndx = 0;
            if (isHeader()) {
                if (isHeaderVisible()) {
                    int top = y + (mHeaderSpacing / 2);
                    mHeaderView.layout(0, top, mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
                    y += mHeaderView.getMeasuredHeight() + mHeaderSpacing;
                }
                firstItemIndx++;
            }
            for (int i = firstItemIndx; i < childCount; i++, indx++) {

                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int x = 0;

                if (indx % mNumColumn > 0) {
                    x += (mVerticalSpacing + childWidth) * (indx % mNumColumn);
                } else if (indx / mNumColumn > 0 && indx % mNumColumn == 0) {
                    y += mHorizontalSpacing + childHeight;
                }

                child.layout(x, y, x + childWidth, y + childHeight);
            }
        }
    }

    private boolean isHeader() {
        // A header set to GONE still counts, as long as it is child 0.
        return mHeaderView != null && getChildAt(0) == mHeaderView;
    }

    synchronized public void scrollTo(int x) {
        // Animates from the current target to x; onLayout clamps the result to the range 0 to
        // mMaxX.
        mScroller.startScroll(0, mNextX, 0, x - mNextX);
        requestLayout();
    }

    private final Runnable redrawRunnable = new Runnable() {

        @Override
        public void run() {
            requestLayout();
        }
    };

    /**
     * onChanged marks the data changed, moves the target one pixel and raises a finite mMaxX by
     * one; onInvalidated resets all scroll state and children.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            synchronized (HeaderGridView.this) {
                mDataChanged = true;
                mNextX++;
                if (mMaxX < Integer.MAX_VALUE)
                    mMaxX++;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }

    };

    private GestureDetector mGesture;

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Children receive the event first, and the gesture detector sees every event as well, so
        // drags that start on items still scroll.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }

    protected boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        synchronized (HeaderGridView.this) {
            // Velocity is negated because an upward fling must increase the offset; the fling is
            // bounded to the range 0 to mMaxX.
            mScroller.fling(0, mNextX, 0, (int) -velocityY, 0, 0, 0, mMaxX);
        }
        requestLayout();

        return true;
    }

    protected boolean onDown(final MotionEvent e) {
        // Stops any fling on touch down; returning true keeps the detector tracking the rest of
        // the gesture.
        awakenScrollBars();
        mScroller.forceFinished(true);
        return true;
    }

    private GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return HeaderGridView.this.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return HeaderGridView.this.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HeaderGridView.this) {
                // distanceY is positive when the finger moves up, which increases the offset.
                mNextX += (int) distanceY;
            }
            requestLayout();

            return true;
        }

        // Hit-tests item children in screen coordinates; the position reported is mFirstItem + i,
        // and the id is looked up at that value minus the header slot.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            int firtsIndx = 0;
            if (isHeader())
                firtsIndx++;
            for (int i = firtsIndx; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isEventWithinView(e, child)) {
                    int selectedIndx = mFirstItem + i;
                    if (mOnItemClicked != null) {
                        mOnItemClicked.onItemClick(HeaderGridView.this, child, selectedIndx, mAdapter.getItemId(selectedIndx - firtsIndx));
                    }
                    if (mOnItemSelected != null) {
                        mOnItemSelected.onItemSelected(HeaderGridView.this, child, selectedIndx, mAdapter.getItemId(selectedIndx - firtsIndx));
                    }
                    break;
                }

            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            int childCount = getChildCount();
            int firstIndx = isHeader() ? 1 : 0;
            for (int i = firstIndx; i < childCount; i++) {
                View child = getChildAt(i);
                if (isEventWithinView(e, child)) {
                    if (mOnItemLongClicked != null) {
                        // mLeftViewIndex + 1 serves as the base position here, which equals
                        // mFirstItem once position 0 is detached.
                        mOnItemLongClicked.onItemLongClick(HeaderGridView.this, child, mLeftViewIndex + 1 + i, mAdapter.getItemId(mLeftViewIndex + 1 + i - firstIndx));
                    }
                    break;
                }

            }
        }

        // Compares raw screen coordinates with the child's on-screen rectangle, so scroll offsets
        // and parent positions need no conversion.
        private boolean isEventWithinView(MotionEvent e, View child) {
            Rect viewRect = new Rect();
            int[] childPosition = new int[2];
            child.getLocationOnScreen(childPosition);
            int left = childPosition[0];
            int right = left + child.getWidth();
            int top = childPosition[1];
            int bottom = top + child.getHeight();
            viewRect.set(left, top, right, bottom);
            return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
        }
    };

    /**
     * Counts 100 per row spanned by the children, minus the hidden fractions of the first and last
     * rows. For example, 6 children in 3 columns give 200; a first top of -50 at height 200 takes
     * off 25, and a bottom 50 past the view at height 200 takes off 25, leaving 150.
     */
    @Override
    protected int computeVerticalScrollExtent() {
        final int count = getChildCount();
        if (count > 0) {
            int extent = ((count + mNumColumn - 1) / mNumColumn) * 100;

            View view = getChildAt((isHeader() && isHeaderVisible()) ? 1 : 0);
            int height;
            if (view != null) {
                int top = view.getTop();
                height = view.getHeight();
                if (height > 0) {
                    extent += (top * 100) / height;
                }
            }

            view = getChildAt(count - 1);
            int bottom = view.getBottom();
            height = view.getHeight();
            if (height > 0) {
                extent -= ((bottom - getHeight()) * 100) / height;
            }

            return extent;
        }
        return 0;
    }

    /**
     * Row of the first item × 100 plus the scrolled fraction; for example, mFirstItem 6 in 3
     * columns with top -50 at height 200 gives 200 + 25 = 225.
     */
    @Override
    protected int computeVerticalScrollOffset() {
        if (mFirstItem >= 0 && getChildCount() > 0) {
            final View view = getChildAt((isHeader() && isHeaderVisible()) ? 1 : 0);
            if (view != null) {
                final int top = view.getTop();
                int height = view.getHeight();
                if (height > 0) {
                    int whichRow = mFirstItem / mNumColumn;
                    return Math.max(whichRow * 100 - (top * 100) / height, 0);
                } else {
                    return 0;
                }
            }
        }
        return 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        final int range;
        if (mAdapter == null) {
            range = super.computeVerticalScrollRange();
        } else {
            // Ceiling division again: 7 items in 3 columns give a range of 300.
            int rowCount = (mAdapter.getCount() + mNumColumn - 1) / mNumColumn;
            range = Math.max(rowCount * 100, 0);
        }
        return range;
    }
}
