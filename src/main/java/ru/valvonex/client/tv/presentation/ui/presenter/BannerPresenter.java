/*
 * Leanback presenter that shows the same inflated layout for every item. The layout id is fixed at
 * construction and binding ignores the item, so every item of this presenter renders the same
 * static banner.
 */
package ru.valvonex.client.tv.presentation.ui.presenter;

import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BannerPresenter extends Presenter {
    private final int mLayoutId;

    public BannerPresenter(int layoutId) {
        mLayoutId = layoutId;
    }

    private static final class LandingHolder extends ViewHolder {

        public LandingHolder(View view) {
            super(view);
            // The inflated root's background is removed, so the root draws no background of its
            // own.
            view.setBackground(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LandingHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
