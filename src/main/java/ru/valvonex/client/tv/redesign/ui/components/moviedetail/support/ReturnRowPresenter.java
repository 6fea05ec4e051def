/*
 * Shows a row as one inflated return button that calls the listener given at construction. The row
 * is set up with no header presenter and with the select effect disabled.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.support;

import androidx.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;

public final class ReturnRowPresenter extends RowPresenter {
    final View.OnClickListener mOnClickListener;

    public ReturnRowPresenter(View.OnClickListener onClickListener) {
        // With a null header presenter, no header view is built for these rows.
        setHeaderPresenter(null);
        setSelectEffectEnabled(false);
        this.mOnClickListener = onClickListener;
    }

    @Override
    public final ViewHolder createRowViewHolder(final ViewGroup parent) {
        // The layout is inflated without attaching it to the parent. The returned holder tells
        // leanback which view belongs to this row.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_detail_return_item, parent, false);
        return new ReturnRowViewHolder(view);
    }

    @Override
    public final void onBindRowViewHolder(final ViewHolder vh, final Object item) {
        super.onBindRowViewHolder(vh, item);

        final ReturnRowViewHolder holder = (ReturnRowViewHolder) vh;
        // Every bound row gets the same listener instance, so one handler serves each return
        // button shown.
        holder.btnReturn.setOnClickListener(mOnClickListener);
    }

    @Override
    public final void onUnbindRowViewHolder(final ViewHolder holder) {
        final ReturnRowViewHolder vh = (ReturnRowViewHolder) holder;

        super.onUnbindRowViewHolder(vh);
    }

    final class ReturnRowViewHolder extends ViewHolder {

        final UiKitButton btnReturn;

        private ReturnRowViewHolder(final View root) {
            super(root);

            // The layout is expected to hold a UiKitButton with id btnReturn. If that view has
            // another type, the cast fails when the holder is created.
            btnReturn = (UiKitButton) root.findViewById(R.id.btnReturn);
        }
    }
}
