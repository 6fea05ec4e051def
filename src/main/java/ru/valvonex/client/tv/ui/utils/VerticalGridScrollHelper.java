/*
 * Estimates how far a leanback VerticalGridView has scrolled, measured from its top.
 * computeVerticalScrollOffset records the height of every child currently laid out, including the
 * vertical spacing. It then adds up the recorded heights of all positions before the first visible
 * child, and corrects the total by how far that child sits from the padded start. Sizes are kept
 * between calls, so the estimate improves as more rows are scrolled into view.
 */
package ru.valvonex.client.tv.ui.utils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.arch.utils.RecyclerViewPositionHelper;

public class VerticalGridScrollHelper {

    public final VerticalGridView mRecyclerView;
    public final RecyclerView.LayoutManager mLayoutManager;
    public final OrientationHelper mOrientationHelper;
    /**
     * Maps adapter position to item height plus vertical spacing. Entries are only ever added or
     * overwritten, never removed.
     */
    public final SparseIntArray mItemSizes = new SparseIntArray();
    /**
     * When true, only every third position is summed in the offset loop, so that one size is
     * counted per row.
     */
    public final boolean mIsDefaultGrid;

    public VerticalGridScrollHelper(final VerticalGridView recyclerView, final boolean isDefaultGrid) {
        mRecyclerView = recyclerView;
        mLayoutManager = recyclerView.getLayoutManager();
        mOrientationHelper = OrientationHelper.createVerticalHelper(mLayoutManager);
        mIsDefaultGrid = isDefaultGrid;
    }

    @Nullable
    public final Integer computeVerticalScrollOffset() {
        final VerticalGridView recycler = mRecyclerView;
        final View firstVisibleChild = RecyclerViewPositionHelper.findOneVisibleChild(recycler.getLayoutManager(), 0, recycler.getChildCount(), false, true);
        final View lastVisibleChild = RecyclerViewPositionHelper.findOneVisibleChild(recycler.getLayoutManager(), recycler.getChildCount() - 1, -1, false, true);
        // With no visible child there is nothing to measure from, so null is returned instead of
        // an offset.
        if (firstVisibleChild == null || lastVisibleChild == null) {
            return null;
        }
        for (int i = 0; i < recycler.getChildCount(); i++) {
            final View child = recycler.getChildAt(i);
            if (child != null) {
                final int position = recycler.getChildAdapterPosition(child);
                // Children without an adapter position, for example ones being removed, are not
                // recorded.
                if (position != RecyclerView.NO_POSITION) {
                    mItemSizes.put(position, mOrientationHelper.getDecoratedMeasurement(child) + recycler.getVerticalSpacing());
                }
            }
        }

        int offset = 0;
        for (int i = 0; i < mLayoutManager.getPosition(firstVisibleChild); i++) {
            //если включена сетка, firstVisibleChild - самый первый элемент в строке, и если текущая позиция целочисленно
            //нацело делится на columns, мы дошли до полной видимой строки, где высота равна((height + spacing) * rows)
            if (!mIsDefaultGrid || i % 3 == 0) {
                // A position that has never been laid out adds 0. Example: the first visible child
                // is at position 7. With the grid flag set, the sizes of positions 0, 3 and 6 are
                // added; without it, positions 0 through 6 are all added.
                offset += mItemSizes.get(i, 0);
            }
        }

        // Example: padding start 20 and first child start -30 add 20 + 30 = 50. That is the part
        // of the first visible row already scrolled past the padding.
        offset += mOrientationHelper.getStartAfterPadding();
        offset -= mOrientationHelper.getDecoratedStart(firstVisibleChild);

        return offset;
    }
}
