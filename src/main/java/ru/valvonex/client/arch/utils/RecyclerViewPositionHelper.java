/*
 * Finds which children of a RecyclerView-based grid lie inside its padded visible area and turns
 * them into adapter positions. Both find methods scan the layout manager's attached children
 * through findOneVisibleChild, forwards from the first or backwards from the last, and return -1
 * when no child overlaps.
 */
package ru.valvonex.client.arch.utils;

import android.view.View;

import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPositionHelper {

    public static int findFirstVisibleItemPosition(BaseGridView baseGridView) {
        // The layout manager must be set; it is read without a null check.
        View child = findOneVisibleChild(baseGridView.getLayoutManager(), 0, baseGridView.getLayoutManager().getChildCount(), false, true);
        return child == null ? -1 : baseGridView.getChildAdapterPosition(child);
    }

    public static int findLastVisibleItemPosition(BaseGridView baseGridView) {
        View child = findOneVisibleChild(baseGridView.getLayoutManager(), baseGridView.getLayoutManager().getChildCount() - 1, -1, false, true);
        return child != null ? baseGridView.getChildAdapterPosition(child) : -1;
    }

    public static View findOneVisibleChild(RecyclerView.LayoutManager layoutManager, int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        OrientationHelper helper = layoutManager.canScrollVertically() ?
                OrientationHelper.createVerticalHelper(layoutManager) : OrientationHelper.createHorizontalHelper(layoutManager);
        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        // The loop runs from fromIndex toward toIndex, excluding toIndex; equal bounds, such as -1
        // and -1 with no children, skip it and give null.
        for (int i = fromIndex; i != toIndex; i = i + next) {
            View child = layoutManager.getChildAt(i);
            if(child == null) {
                continue;
            }
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            // Overlap test: with start 0 and end 1000, a child spanning 950 to 1250 overlaps but
            // is not completely visible.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }

        return partiallyVisible;
    }
}
