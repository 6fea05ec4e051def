/*
 * A grid layout manager that answers the four find...VisibleItemPosition queries through a
 * LayoutManagerItemPositionsFinder built around this manager. Each constructor passes its
 * visibilityPart to the finder. If the finder throws anything, the failure goes to Assert.fail and
 * the query falls back to the superclass answer. On detach from the window, the finder's
 * mOverlayView is cleared.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.utils.Assert;

/**
 * LayoutManager с исправленными для некорректных позиций методами.
 */
public final class FixedForPositionsGridLayoutManager extends WrapGridLayoutManager {

    /**
     * Created in every constructor right after super; it is public and final, so other code can
     * read it but never replace it.
     */
    public final LayoutManagerItemPositionsFinder mItemPositionFinder;

    public FixedForPositionsGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, float visibilityPart) {
        super(context, spanCount, orientation, reverseLayout);
        mItemPositionFinder = new LayoutManagerItemPositionsFinder(this);
        mItemPositionFinder.setVisibilityPart(visibilityPart);
    }

    public FixedForPositionsGridLayoutManager(Context context, AttributeSet attrs, int defStyle, int defStyleAttr, float visibilityPart) {
        super(context, attrs, defStyle, defStyleAttr);
        mItemPositionFinder = new LayoutManagerItemPositionsFinder(this);
        mItemPositionFinder.setVisibilityPart(visibilityPart);
    }

    /**
     * Creates a vertical GridLayoutManager
     *
     * @param context   Current context, will be used to access resources.
     * @param spanCount The number of columns in the grid
     */
    public FixedForPositionsGridLayoutManager(Context context, int spanCount, float visibilityPart) {
        super(context, spanCount);
        mItemPositionFinder = new LayoutManagerItemPositionsFinder(this);
        mItemPositionFinder.setVisibilityPart(visibilityPart);
    }

    @Override
    public final int findFirstCompletelyVisibleItemPosition() {
        try {
            // The finder gets child indices 0 to the child count, read through its mLayoutManager,
            // with the completely-visible flag set. A null result becomes NO_POSITION; otherwise
            // the adapter position of the found child is returned.
            View child = mItemPositionFinder.findVisibleItem(0, mItemPositionFinder.mLayoutManager.getChildCount(), true);
            return child == null ? RecyclerView.NO_POSITION : getPosition(child);
        } catch (Throwable t) {
            Assert.fail(t);
            return super.findFirstCompletelyVisibleItemPosition();
        }
    }

    @Override
    public final int findFirstVisibleItemPosition() {
        try {
            return mItemPositionFinder.findFirstVisibleItemPosition();
        } catch (Throwable t) {
            Assert.fail(t);
            return super.findFirstVisibleItemPosition();
        }
    }

    @Override
    public final int findLastCompletelyVisibleItemPosition() {
        try {
            // The same query as the first completely visible variant with the range reversed. For
            // example, with 5 children the finder gets 4 and -1 instead of 0 and 5.
            View child = mItemPositionFinder.findVisibleItem(mItemPositionFinder.mLayoutManager.getChildCount() - 1, -1, true);
            return child == null ? RecyclerView.NO_POSITION : getPosition(child);
        } catch (Throwable t) {
            Assert.fail(t);
            return super.findLastCompletelyVisibleItemPosition();
        }
    }

    @Override
    public final int findLastVisibleItemPosition() {
        try {
            return mItemPositionFinder.findLastVisibleItemPosition();
        } catch (Throwable t) {
            Assert.fail(t);
            return super.findLastVisibleItemPosition();
        }
    }

    @Override
    public final void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Cleared after super has run, so the finder keeps no overlay reference from a window this
        // manager has left.
        mItemPositionFinder.mOverlayView = null;
    }
}
