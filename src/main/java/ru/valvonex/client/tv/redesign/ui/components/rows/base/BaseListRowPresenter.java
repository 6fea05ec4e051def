/*
 * Builds Leanback list-row views with a shared look. The constructor turns off shadows, rounded
 * corners and the select dim. createRowViewHolder then sets each row's grid spacing, side padding,
 * window alignment and an optional background. Spacing, padding and alignment are read from the
 * resources of the first row created and cached in fields where -1 means not yet computed.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.base;

import android.content.res.Resources;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.RowHeaderPresenter;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;

public abstract class BaseListRowPresenter extends ListRowPresenter {

    private int mHorizontalItemSpacing = -1;
    private int mLeftRightPadding = -1;
    private float mWindowAlignmentPercent = -1;
    public int mBackgroundColor = -1;

    public BaseListRowPresenter(RowHeaderPresenter headerPresenter) {
        setShadowEnabled(false);
        enableChildRoundedCorners(false);
        setSelectEffectEnabled(false);
        setHeaderPresenter(headerPresenter);
    }

    @Override
    public final ViewHolder createRowViewHolder(final ViewGroup parent) {
        final ListRowView rowView = new ListRowView(parent.getContext());
        final Resources resources = parent.getContext().getResources();
        final HorizontalGridView view = rowView.getGridView();
        if (mHorizontalItemSpacing == -1) mHorizontalItemSpacing = resources.getDimensionPixelSize(R.dimen.column_margin);
        view.setHorizontalSpacing(mHorizontalItemSpacing);
        // Both sides use one value, and getLeftRightPadding is protected, so a subclass override
        // changes the padding here.
        rowView.getGridView().setPadding(getLeftRightPadding(resources), 0, getLeftRightPadding(resources), 0);
        final Resources display = parent.getContext().getResources();
        // Screen width divided by the side margin, then halved: a 1920 px screen with a 48 px
        // margin gives 1920 / 48 / 2 = 20.
        if (mWindowAlignmentPercent == -1) mWindowAlignmentPercent = (display.getDisplayMetrics().widthPixels / display.getDimension(R.dimen.column_margin_start_end)) / 2f;
        if (mWindowAlignmentPercent != -1) {
            rowView.getGridView().setWindowAlignmentOffsetPercent(mWindowAlignmentPercent);
            rowView.getGridView().setItemAlignmentOffsetPercent(0);
        }
        // Public field, so it must be set before rows are created; -1 leaves the row without a
        // background.
        if (mBackgroundColor != -1) {
            rowView.setBackgroundColor(mBackgroundColor);
        }
        return new ViewHolder(rowView, rowView.getGridView(), this);
    }

    protected int getLeftRightPadding(final Resources resources) {
        if (mLeftRightPadding == -1) mLeftRightPadding = resources.getDimensionPixelSize(R.dimen.column_margin_start_end);
        return mLeftRightPadding;
    }
}
