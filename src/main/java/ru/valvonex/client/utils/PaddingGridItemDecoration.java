/*
 * Spaces the items of a RecyclerView grid with mCountColumn columns. It sets the layout margins of
 * each child from its adapter position: vertical padding above every row except the first, and
 * horizontal padding on each inner column edge. outRect itself is left unchanged.
 */
package ru.valvonex.client.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PaddingGridItemDecoration extends RecyclerView.ItemDecoration {
    public final int mHorizontalPadding;
    public final int mVerticalPadding;
    public final int mCountColumn;


    public PaddingGridItemDecoration(int horizontalPadding, int verticalPadding, int countColumn) {
        mHorizontalPadding = horizontalPadding;
        mVerticalPadding = verticalPadding;
        mCountColumn = countColumn;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int adapterPosition = parent.getChildAdapterPosition(view);

        // Example with 3 columns: position 4 gives remainder 1 and lies past the first row, so its
        // margins are top=v, left=h, right=h. Position 0 gets no margin on any side, and position
        // 5 gets no right margin. A column count of 0 makes this modulo throw ArithmeticException.
        final int reminderDivision = adapterPosition % mCountColumn;

        final boolean notFrontLine = adapterPosition >= mCountColumn;
        final boolean notFirst = reminderDivision != 0;
        final boolean notLast = reminderDivision != mCountColumn - 1;

        final int top = notFrontLine ? mVerticalPadding : 0;
        final int left = notFirst ? mHorizontalPadding : 0;
        final int right = notLast ? mHorizontalPadding : 0;

        final RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The bottom margin is always 0, so vertical gaps come only from the top margins of the
        // rows below.
        itemViewLayoutParams.setMargins(left, top, right, 0);
        view.setLayoutParams(itemViewLayoutParams);
    }
}
