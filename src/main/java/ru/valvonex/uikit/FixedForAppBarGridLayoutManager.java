package ru.valvonex.uikit;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

/**
 * The visibility queries compare each child's on-screen span with the parent's visible rect. They
 * also skip children covered by mOverlayView, so items hidden behind it do not count as visible.
 */
public final class FixedForAppBarGridLayoutManager extends WrapGridLayoutManager {

    /**
     * When null or not visible, only the parent's bounds are checked.
     */
    private View mOverlayView;

    public FixedForAppBarGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FixedForAppBarGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FixedForAppBarGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Возвращает номер первой видимой {@code view} (в самом {@code layout})
     *
     * @return первая видимая {@code view} или {@code -1} если таковой нет
     */
    @Override
    public int findFirstVisibleItemPosition() {
        try {
            final View child = findVisibleItem(0, getChildCount(), false);
            return child == null ? RecyclerView.NO_POSITION : getPosition(child);
        } catch (Throwable throwable) {
            Assert.fail(throwable);
            return super.findFirstVisibleItemPosition();
        }
    }

    /**
     * Возвращает номер первой целиком видимой {@code view} (в самом {@code layout})
     *
     * @return первая видимая {@code view} или {@code -1} если таковой нет
     */
    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        try {
            final View child = findVisibleItem(0, getChildCount(), true);
            return child == null ? RecyclerView.NO_POSITION : getPosition(child);
        } catch (Throwable throwable) {
            Assert.fail(throwable);
            return super.findFirstCompletelyVisibleItemPosition();
        }
    }

    /**
     * Возвращает номер последней видимой {@code view} (в самом {@code layout})
     *
     * @return последняя видимая {@code view} или {@code -1} если таковой нет
     */
    @Override
    public int findLastVisibleItemPosition() {
        try {
            final int childCount = getChildCount();
            // Walks from the last child down to index 0; -1 is the exclusive end. With no
            // children, start and end are both -1, so nothing is checked.
            final View child = findVisibleItem(childCount - 1, -1, false);
            return child == null ? RecyclerView.NO_POSITION : getPosition(child);
        } catch (Throwable throwable) {
            Assert.fail(throwable);
            return super.findLastVisibleItemPosition();
        }
    }

    /**
     * Возвращает номер последней целиком видимой {@code view} (в самом {@code layout})
     *
     * @return последняя видимая {@code view} или {@code -1} если таковой нет
     */
    @Override
    public int findLastCompletelyVisibleItemPosition() {
        try {
            final int childCount = getChildCount();
            final View child = findVisibleItem(childCount - 1, -1, true);
            return child == null ? RecyclerView.NO_POSITION : getPosition(child);
        } catch (Throwable throwable) {
            Assert.fail(throwable);
            return super.findLastCompletelyVisibleItemPosition();
        }
    }

    /**
     * Сбрасывает ссылку на перекрывающую вьюху.
     */
    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Dropped on detach so the manager holds no view after leaving the window.
        mOverlayView = null;
    }

    /*
     * Ищет первую видимую вьюху среди детей, не закрытую {@link #mOverlayView}
     *
     * @param fromIndex индекс в {@link #getChildAt(int)}, с которого начинается поиск (включая
     * сам индекс)
     * @param toIndex   индекс в {@link #getChildAt(int)}, на котором заканчивается поиск (не включая)
     * @param full      true - ищет полностью видимую вьюху, false - хотя бы частично видимую
     *
     * @return найденная вьюха или null, если таковой нет
     */
    private View findVisibleItem(int fromIndex, int toIndex, boolean full) {
        // Equal indexes give an empty range, and the method returns null.
        final int direction = toIndex > fromIndex ? 1 : -1;
        for (int index = fromIndex; index != toIndex; index += direction) {
            View neighbour = getChildAt(index);
            if (checkIsVisible(neighbour, full)) {
                return neighbour;
            }
        }
        return null;
    }

    private boolean checkIsVisible(View view, boolean full) {
        // Only the coordinate on the layout axis is compared; the other axis is ignored.
        final int[] location = new int[2];
        view.getLocationOnScreen(location);

        final View parent = (View) view.getParent();
        final Rect parentRect = new Rect();
        parent.getGlobalVisibleRect(parentRect);

        if (mOrientation == HORIZONTAL) {
            final int start = location[0];
            final int end = location[0] + view.getWidth();
            boolean visible = isPointsInBounds(start, end, parentRect.left, parentRect.right, full);
            if (visible && ViewUtils.isVisible(mOverlayView)) {
                final Rect rect = new Rect();
                mOverlayView.getGlobalVisibleRect(rect);
                // The flag is inverted on purpose. A full search rejects any overlap with the
                // overlay. A partial search rejects only an item lying wholly inside it. Example:
                // item 0..100, overlay 0..40: the full search excludes it, the partial search
                // keeps it.
                visible &= !isPointsInBounds(start, end, rect.left, rect.right, !full);
            }
            return visible;
        } else {
            final int start = location[1];
            final int end = location[1] + view.getHeight();
            boolean visible = isPointsInBounds(start, end, parentRect.top, parentRect.bottom, full);
            if (visible && ViewUtils.isVisible(mOverlayView)) {
                final Rect rect = new Rect();
                mOverlayView.getGlobalVisibleRect(rect);
                visible &= !isPointsInBounds(start, end, rect.top, rect.bottom, !full);
            }
            return visible;
        }
    }

    /**
     * With full set, [start, end] must lie inside the bounds. Otherwise the spans need only touch
     * or overlap, edges inclusive. Example: 90..110 against 0..100 fails full but passes partial.
     */
    private static boolean isPointsInBounds(int start, int end, int boundsStart, int boundsEnd, boolean full) {
        return full
                ? start >= boundsStart && end <= boundsEnd
                : start <= boundsEnd && end >= boundsStart;
    }
}
