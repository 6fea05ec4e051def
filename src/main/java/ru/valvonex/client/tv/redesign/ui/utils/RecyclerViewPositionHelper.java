package ru.valvonex.client.tv.redesign.ui.utils;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Finds first or last visible adapter positions for any LayoutManager, measured along its scroll
 * axis.
 */
public final class RecyclerViewPositionHelper {

    /**
     * @return The adapter position of the first visible view. This position does not include
     * adapter changes that were dispatched after the last layout pass.
     */
    @SuppressWarnings("unused")
    public static int findFirstVisibleItemPosition(final RecyclerView recyclerView) {
        // With completelyVisible false, the first child overlapping the padded area is returned
        // and acceptPartiallyVisible has no effect.
        final View child = findOneVisibleChild(recyclerView.getLayoutManager(), 0, recyclerView.getLayoutManager().getChildCount(), false, true);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * @return The adapter position of the first fully visible view. This position does not include
     * adapter changes that were dispatched after the last layout pass.
     */
    public static int findFirstCompletelyVisibleItemPosition(final RecyclerView recyclerView) {
        // Partial children are not accepted, so a list whose children are all clipped yields
        // NO_POSITION.
        final View child = findOneVisibleChild(recyclerView.getLayoutManager(), 0, recyclerView.getLayoutManager().getChildCount(), true, false);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * @return The adapter position of the last visible view. This position does not include
     * adapter changes that were dispatched after the last layout pass.
     */
    @SuppressWarnings("unused")
    public static int findLastVisibleItemPosition(final RecyclerView recyclerView) {
        // Walks backwards; toIndex -1 is exclusive, so child 0 is still checked. With no children
        // the range is empty and NO_POSITION is returned.
        final View child = findOneVisibleChild(recyclerView.getLayoutManager(), recyclerView.getLayoutManager().getChildCount() - 1, -1, false, true);
        return child != null ? recyclerView.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
    }

    /**
     * @return The adapter position of the last fully visible view. This position does not include
     * adapter changes that were dispatched after the last layout pass.
     */
    public static int findLastCompletelyVisibleItemPosition(final RecyclerView recyclerView) {
        final View child = findOneVisibleChild(recyclerView.getLayoutManager(), recyclerView.getLayoutManager().getChildCount() - 1, -1, true, false);
        return child != null ? recyclerView.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
    }

    // Walks the children from fromIndex towards toIndex and returns the first one that is visible
    // in the layout manager's scroll direction; a partially visible one is kept as a fallback.
    private static View findOneVisibleChild(final RecyclerView.LayoutManager rvLayoutManager, final int fromIndex, final int toIndex, final boolean completelyVisible, final boolean acceptPartiallyVisible) {
        // Vertical wins when the layout manager can scroll both ways.
        final OrientationHelper helper;
        if (rvLayoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(rvLayoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(rvLayoutManager);
        }

        // Bounds exclude padding, so a child lying only under the padding counts as not visible.
        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        // The step follows the argument order, and toIndex itself is never visited.
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        View child;
        for (int i = fromIndex; i != toIndex; i += next) {
            child = rvLayoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            // Strict comparisons: a child that only touches an edge does not count as visible.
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
        // Null when nothing qualified, which the callers turn into NO_POSITION.
        return partiallyVisible;
    }
}
