/*
 * Adds gaps between items of a grid so that every column keeps the same width and every row after
 * the first is pushed down by the spacing.
 */
package ru.valvonex.client.screens;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddSpaceItemDecorator extends RecyclerView.ItemDecoration {

    public final int mSpanCount;
    public final int mSpacing;

    public AddSpaceItemDecorator(int spans, int spaceBetweenItemsInPixels) {
        this.mSpanCount = spans;
        this.mSpacing = spaceBetweenItemsInPixels;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Worked example with 3 spans and spacing 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, and column 2 gets 20 and 0. Each column therefore loses 20 pixels in
        // total. A span count of 0 throws ArithmeticException here.
        final int column = position % mSpanCount;
        outRect.left = column * mSpacing / mSpanCount;
        outRect.right = mSpacing - ((column + 1) * mSpacing / mSpanCount);
        // Positions 0 to mSpanCount-1 form the first row, so they get no top gap.
        if (position >= mSpanCount) {
            outRect.top = mSpacing;
        }
    }
}
