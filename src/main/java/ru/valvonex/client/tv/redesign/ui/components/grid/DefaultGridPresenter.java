/*
 * A leanback vertical grid presenter with its shadow turned off, whose spacing and padding come
 * from dimension resources unless set through the constructor. createGridViewHolder resolves any
 * value still at -1 and applies spacing and padding to the new grid. onBindViewHolder can also
 * shift the first row using mOffsetItemForFirstRow. Binding relies on the padding values that
 * createGridViewHolder has already resolved.
 */
package ru.valvonex.client.tv.redesign.ui.components.grid;

import android.content.Context;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;

public class DefaultGridPresenter extends VerticalGridPresenter {

    /**
     * A value of -1 means "not set yet". createGridViewHolder replaces it with a dimension from
     * resources on first use and keeps that value for later grids.
     */
    private int mHorizontalSpacing = -1;
    public int mVerticalSpacing = -1;
    private int mLeftRightPadding = -1;
    private int mPaddingTop = -1;
    private int mPaddingBottom = -1;
    private boolean mIsNeedToAlignLeft;

    /**
     * Stays -1 unless set by the caller. Any other value turns on the first-row offset logic in
     * onBindViewHolder, and the value may be negative.
     */
    public int mOffsetItemForFirstRow = -1;

    public DefaultGridPresenter() {
        super(0, false);
        setShadowEnabled(false);
    }

    /**
     * Top and bottom padding given here are kept as they are. Passing -1 for either one still
     * falls back to the resource dimension.
     */
    protected DefaultGridPresenter(final int padding, final int paddingBottom, final boolean isNeedToAlignLeft) {
        super(0, false);
        setShadowEnabled(false);
        this.mPaddingTop = padding;
        this.mPaddingBottom = paddingBottom;
        this.mIsNeedToAlignLeft = isNeedToAlignLeft;
    }

    @Override
    @SuppressWarnings({"ConstantConditions"})
    public VerticalGridPresenter.ViewHolder createGridViewHolder(final ViewGroup parent) {
        final Context context = parent.getContext();

        if (mHorizontalSpacing == -1) {
            mHorizontalSpacing = context.getResources().getDimensionPixelSize(R.dimen.vertical_grid_horizontal_spacing);
        }

        if (mVerticalSpacing == -1) {
            mVerticalSpacing = context.getResources().getDimensionPixelSize(R.dimen.vertical_grid_vertical_spacing);
        }

        if (mLeftRightPadding == -1) {
            mLeftRightPadding = context.getResources().getDimensionPixelSize(R.dimen.column_margin_start_end);
        }

        if (mPaddingTop == -1) {
            mPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.vertical_grid_padding_top);
        }

        if (mPaddingBottom == -1) {
            mPaddingBottom = context.getResources().getDimensionPixelSize(R.dimen.vertical_grid_padding_bottom);
        }

        final VerticalGridPresenter.ViewHolder vh = super.createGridViewHolder(parent);
        vh.getGridView().setHorizontalSpacing(mHorizontalSpacing);
        vh.getGridView().setVerticalSpacing(mVerticalSpacing);
        vh.getGridView().setPadding(mLeftRightPadding, mPaddingTop, mLeftRightPadding, mPaddingBottom);
        // Gives the grid full width and content-wrapping height, using LinearLayout params.
        if (mIsNeedToAlignLeft) {
            vh.getGridView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(final Presenter.ViewHolder viewHolder, final Object item) {
        super.onBindViewHolder(viewHolder, item);
        // The cast relies on the holder's root view being the grid itself.
        final VerticalGridView vg = (VerticalGridView) viewHolder.view;
        if (mOffsetItemForFirstRow != -1) {
            // Math.abs makes the extra top padding grow whatever the offset's sign. For example,
            // top padding 30 with offset -20 gives 50.
            vg.setPadding(mLeftRightPadding, mPaddingTop + Math.abs(mOffsetItemForFirstRow), mLeftRightPadding, mPaddingBottom);
            vg.setItemAlignmentOffset(mOffsetItemForFirstRow);

            // Swaps the alignment offset as selection moves, so only the first row uses the
            // special offset.
            vg.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    // Integer division gives the row. With 4 columns, position 3 is row 0 and
                    // keeps the offset, while position 5 is row 1 and gets 0.
                    int row = position / getNumberOfColumns();
                    vg.setItemAlignmentOffset(row == 0 ? mOffsetItemForFirstRow : 0);
                }
            });
        }
    }
}
