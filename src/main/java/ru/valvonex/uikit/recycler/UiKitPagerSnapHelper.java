/*
 * Snaps a horizontal list so that the centre of a child lands on mViewWidth / 2, and never moves
 * more than one page past the last attached position. findSnapView picks the child nearest that
 * point. calculateDistanceToFinalSnap narrows a two-page jump to one page, reports the chosen
 * position to the listener and returns the horizontal offset. Vertical layout managers get no snap
 * view and a zero offset. The horizontal OrientationHelper is created lazily, then cached and
 * shared by both methods.
 */
package ru.valvonex.uikit.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class UiKitPagerSnapHelper extends PagerSnapHelper {

    public OrientationHelper mHorizontalHelper;

    public final OnScrollToPositionListener mOnScrollToPositionListener;

    public UiKitRecyclerView mRecyclerView;
    public final int mViewWidth;

    public UiKitPagerSnapHelper(int viewWidth, OnScrollToPositionListener onScrollToPositionListener) {
        mViewWidth = viewWidth;
        mOnScrollToPositionListener = onScrollToPositionListener;
    }

    @Override
    public final void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // The cast requires a UiKitRecyclerView; any other RecyclerView throws ClassCastException,
        // while null passes through.
        mRecyclerView = (UiKitRecyclerView) recyclerView;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        final int currentPosition = mRecyclerView.getLastPositionWhileAttached();
        int targetPosition = layoutManager.getPosition(targetView);
        // A jump of exactly two is pulled back by one: current 3 and target 5 gives 4, current 5
        // and target 3 gives 4.
        if (Math.abs(currentPosition - targetPosition) == 2) {
            targetPosition = currentPosition < targetPosition ? targetPosition - 1 : targetPosition + 1;
            // The narrowed position may not be laid out, so the view can be null; the offset then
            // becomes 0.
            targetView = layoutManager.findViewByPosition(targetPosition);
        }
        // The listener receives the position even when the offset computed below ends up 0.
        mOnScrollToPositionListener.onScrollToPosition(targetPosition);
        if (layoutManager.canScrollHorizontally()) {
            if (mHorizontalHelper == null) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            out[0] = targetView == null ? 0 : distanceToStart(targetView, mHorizontalHelper);
        } else {
            // out[1] stays 0 in every case, so the snap never moves vertically.
            out[0] = 0;
        }
        return out;
    }

    @Override
    public final View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
        View result = null;
        if (layoutManager.canScrollHorizontally()) {
            if (mHorizontalHelper == null) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            result = findCenterView(layoutManager, mHorizontalHelper);
        }
        return result;
    }

    private int distanceToStart(View view, OrientationHelper helper) {
        // Child centre minus half the reference width: start 100 and end 500 give centre 300, and
        // with mViewWidth 400 the result is 300 − 200 = 100.
        return helper.getDecoratedStart(view) + (helper.getDecoratedEnd(view) - helper.getDecoratedStart(view)) / 2 - mViewWidth / 2;
    }

    @Nullable
    private View findCenterView(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        // A target of 0 means each child is ranked by how far its centre lies from the reference
        // point.
        final int targetDistance = 0;
        int closestDistance = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            // A null child counts as distance 0, so it wins outright and the method then returns
            // null.
            int childDistance = child == null ? 0 : distanceToStart(child, helper);

            childDistance = Math.abs(childDistance - targetDistance);
            // Strict less-than keeps the earlier child on a tie.
            if (childDistance < closestDistance) {
                closestDistance = childDistance;
                closestChild = child;
            }
        }
        // a child that is already in place needs no snapping
        return closestDistance != 0 ? closestChild : null;
    }
}
