/*
 * Row presenter that inflates the fixed row_custom layout for each row and binds no data to it.
 * Selection level changes are ignored and the default select effect is turned off.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.row;

import androidx.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.valvonex.client.R;

public final class CustomLayoutRowPresenter extends RowPresenter {
    private final int mLayoutId;

    public CustomLayoutRowPresenter() {
        mLayoutId = R.layout.row_custom;
    }

    @Override
    protected final void onSelectLevelChanged(ViewHolder holder) { }

    /**
     * With false here and an empty onSelectLevelChanged, selecting the row leaves its look
     * unchanged.
     */
    @Override
    public final boolean isUsingDefaultSelectEffect() {
        return false;
    }

    @Override
    protected final void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) { }

    @Override
    protected final ViewHolder createRowViewHolder(ViewGroup parent) {
        return new RowPresenter.ViewHolder(LayoutInflater.from(parent.getContext())
                                                   .inflate(mLayoutId, parent, false));
    }
}
