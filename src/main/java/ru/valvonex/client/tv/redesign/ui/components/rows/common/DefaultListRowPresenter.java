/*
 * Shared presenter for list rows that turns off leanback's shadow, rounded corners and selection
 * dimming, and installs a custom header presenter. It gives each row's grid the standard item
 * spacing and side padding. The dimensions are read from resources when the first row is created
 * and are then cached in fields.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common;

import android.content.Context;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.DefaultListRowHeaderPresenter;

/**
 * Общий презентер для рядов с дефолтными отступами.
 */
public class DefaultListRowPresenter extends ListRowPresenter {

    /**
     * -1 marks a dimension that has not been read yet; initializePadding fills each one only once.
     */
    private int mHorizontalItemSpacing = -1;
    private int mVerticalItemSpacing = -1;
    private int mLeftRightPadding = -1;
    /**
     * Applied only when it is not -1 and only while a row view is created, so it must be set
     * before any rows are created.
     */
    public int mBackgroundColor = -1;

    public DefaultListRowPresenter() {
        setShadowEnabled(false);
        enableChildRoundedCorners(false);
        setSelectEffectEnabled(false);
        setHeaderPresenter(new DefaultListRowHeaderPresenter());
    }

    @Override
    public final ViewHolder createRowViewHolder(final ViewGroup viewGroup) {
        initializePadding(viewGroup.getContext());
        final ListRowView listRowView = new ListRowView(viewGroup.getContext());

        listRowView.getGridView().setHorizontalSpacing(mHorizontalItemSpacing);

        // Only start and end padding are set; vertical padding stays zero.
        listRowView.getGridView().setPadding(mLeftRightPadding, 0, mLeftRightPadding, 0);
        if (mBackgroundColor != -1) {
            listRowView.setBackgroundColor(mBackgroundColor);
        }
        return new ViewHolder(listRowView, listRowView.getGridView(), this);
    }

    private void initializePadding(final Context context) {
        if (mHorizontalItemSpacing == -1) {
            mHorizontalItemSpacing = context.getResources().getDimensionPixelSize(R.dimen.column_margin);
        }

        if (mVerticalItemSpacing == -1) {
            mVerticalItemSpacing = context.getResources().getDimensionPixelSize(R.dimen.rows_vertical_spacing);
        }

        if (mLeftRightPadding == -1) {
            mLeftRightPadding = context.getResources().getDimensionPixelSize(R.dimen.column_margin_start_end);
        }
    }
}
