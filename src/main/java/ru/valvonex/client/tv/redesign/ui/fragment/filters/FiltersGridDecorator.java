/*
 * An item decoration for the filter grid. Every item gets a small top gap from element_spacing_4,
 * and only items beyond the first column also get mSpacing on the left. The span count must equal
 * the GridLayoutManager's row count for the first-column test to line up.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.filters;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FiltersGridDecorator extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;

    public FiltersGridDecorator(final int spanCount, final int spacing) {
        mSpanCount = spanCount;
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        // For a view no longer in the adapter this is -1, which is never above mSpanCount - 1, so
        // that view gets no left gap.
        int position = parent.getChildAdapterPosition(view);

        // items past the first column get a left gap
        if (position > mSpanCount - 1) {
            // Example with mSpanCount 3: positions 0 to 2 get no left offset, and position 3
            // starts the second column and gets mSpacing.
            outRect.left = mSpacing;
        }
        // The top offset is read from resources on each call and does not depend on mSpacing.
        outRect.top = parent.getContext().getResources().getDimensionPixelSize(R.dimen.element_spacing_4);
    }

}
