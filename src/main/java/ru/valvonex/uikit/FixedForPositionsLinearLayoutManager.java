/*
 * A linear layout manager that answers the four find...VisibleItemPosition queries through a
 * LayoutManagerItemPositionsFinder built around this manager. A failure in the finder goes to
 * Assert.fail, and the query then falls back to the superclass answer. The class can be
 * subclassed, but these overrides are final, so subclasses cannot route the queries around the
 * finder. On detach from the window, the finder's mOverlayView is cleared.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.utils.Assert;

public class FixedForPositionsLinearLayoutManager extends WrapLinearLayoutManager {

    /**
     * Created in every constructor; the find methods read the child count through its
     * mLayoutManager field.
     */
    public final LayoutManagerItemPositionsFinder mItemPositionFinder;

    public FixedForPositionsLinearLayoutManager(final Context context, final float visibilityPart) {
        super(context);
        mItemPositionFinder = new LayoutManagerItemPositionsFinder(this);
        mItemPositionFinder.setVisibilityPart(visibilityPart);
    }

    public FixedForPositionsLinearLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        // Unlike the other constructors, this one passes no visibility part, so the finder keeps
        // whatever setting it starts with.
        super(context, orientation, reverseLayout);
        mItemPositionFinder = new LayoutManagerItemPositionsFinder(this);
    }

    public FixedForPositionsLinearLayoutManager(Context context, final int orientation, final boolean reverseLayout, final float visibilityPart) {
        super(context, orientation, reverseLayout);
        mItemPositionFinder = new LayoutManagerItemPositionsFinder(this);
        mItemPositionFinder.setVisibilityPart(visibilityPart);
    }

    public FixedForPositionsLinearLayoutManager(Context context, AttributeSet attrs, int defStyle, int defStyleAttr, float visibilityPart) {
        super(context, attrs, defStyle, defStyleAttr);
        mItemPositionFinder = new LayoutManagerItemPositionsFinder(this);
        mItemPositionFinder.setVisibilityPart(visibilityPart);
    }

    @Override
    public final int findFirstCompletelyVisibleItemPosition() {
        try {
            // The finder gets child indices 0 to the child count with the completely-visible flag
            // set. A null result becomes NO_POSITION; otherwise the found child's adapter position
            // is returned.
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
            // The finder failed, so the superclass answers, as in the completely visible variants.
            return super.findFirstVisibleItemPosition();
        }
    }

    @Override
    public final int findLastCompletelyVisibleItemPosition() {
        try {
            // The same query with the range reversed, from the last child index down to -1. For
            // example, with 3 children the finder gets 2 and -1.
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
        // Cleared after super has run, so the finder keeps no overlay reference once this manager
        // leaves the window.
        mItemPositionFinder.mOverlayView = null;
    }
}
