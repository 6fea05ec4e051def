/*
 * Row presenter that inflates a fixed layout and binds nothing from the row item. It turns off
 * Leanback's default select effect and does nothing when the select level changes.
 */
package ru.valvonex.client.tv.ui;

import androidx.annotation.LayoutRes;
import androidx.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class CustomLayoutRowPresenter extends RowPresenter {

    @LayoutRes
    private final int mLayoutId;

    public CustomLayoutRowPresenter(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public boolean isUsingDefaultSelectEffect() {
        return false;
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder vh, Object item) {

    }

    @Override
    protected void onSelectLevelChanged(RowPresenter.ViewHolder vh) {

    }

}
