package ru.valvonex.uikit.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal-only snapping that brings the item nearest to the list's start margin to that margin,
 * where the first item rests. The item's position goes to the listener before it is snapped.
 */
public class UiKitSnapHelper extends LinearSnapHelper {

    public final OnScrollToPositionListener mOnScrollToPositionListener;

    public final int mStartMargin;

    public UiKitSnapHelper(int startMargin, OnScrollToPositionListener onScrollToPositionListener) {
        mStartMargin = startMargin;
        mOnScrollToPositionListener = onScrollToPositionListener;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        final int[] out = new int[2];
        mOnScrollToPositionListener.onScrollToPosition(layoutManager.getPosition(targetView));
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView);
        }
        return out;
    }

    @Override
    public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollHorizontally() ? findStartView(layoutManager) : null;
    }

    private int distanceToStart(View view) {
        return view.getLeft() - mStartMargin;
    }

    @Nullable
    private View findStartView(@NonNull RecyclerView.LayoutManager layoutManager) {
        View closestChild = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            final View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            final int childDistance = Math.abs(distanceToStart(child));
            // The strict comparison keeps the earliest child when distances tie.
            if (childDistance < closestDistance) {
                closestDistance = childDistance;
                closestChild = child;
            }
        }
        // a child that is already in place needs no snapping
        return closestDistance != 0 ? closestChild : null;
    }
}
