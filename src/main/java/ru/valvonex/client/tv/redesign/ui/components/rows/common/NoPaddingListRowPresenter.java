/*
 * List row presenter that removes all spacing. It turns off shadow, rounded corners and selection
 * dimming, and sets grid padding and item spacing to zero. It also clears the header view's
 * margins once leanback has created the header. It extends ListRowPresenter directly, so it keeps
 * the default header presenter.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common;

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
    public final RowPresenter.ViewHolder createRowViewHolder(final ViewGroup viewGroup) {
        final ListRowView listRowView = new ListRowView(viewGroup.getContext());

        listRowView.getGridView().setPadding(0, 0, 0, 0);
        listRowView.getGridView().setHorizontalSpacing(0);
        return new ViewHolder(listRowView, listRowView.getGridView(), this);
    }

    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        // The header view's layout params must be MarginLayoutParams for the cast below; the
        // margins are cleared only after super has set up the header.
        if (holder.getHeaderViewHolder() != null && holder.getHeaderViewHolder().view != null) {
            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) holder.getHeaderViewHolder().view.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }
}
