/*
 * List row presenter whose items sit edge to edge: selection dimming, shadows and rounded corners
 * are turned off, and the grid gets no padding or spacing. The header margins are zeroed after the
 * base class has set up the header view.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.RowPresenter;
import android.view.ViewGroup;

public final class NoPaddingListRowPresenter extends ListRowPresenter {
    public NoPaddingListRowPresenter() {
        setSelectEffectEnabled(false);
        setShadowEnabled(false);
        enableChildRoundedCorners(false);
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        ListRowView rootView = new ListRowView(parent.getContext());

        // Zero padding and zero spacing make the items touch each other and the row's edges.
        rootView.getGridView().setPadding(0, 0, 0, 0);
        rootView.getGridView().setHorizontalSpacing(0);

        return new ListRowPresenter.ViewHolder(rootView, rootView.getGridView(), this);
    }

    @Override
    public final void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);

        // The header view's layout params are cast to MarginLayoutParams, so the cast fails if its
        // parent uses another kind.
        if (holder.getHeaderViewHolder() != null && holder.getHeaderViewHolder().view != null) {
            ((ViewGroup.MarginLayoutParams) holder.getHeaderViewHolder().view.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

    }
}
