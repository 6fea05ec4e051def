/*
 * Presenter that inflates the same layout for every item and reads no item data, so each bound
 * item shows the same static banner.
 */
package ru.valvonex.client.tv.ui;

import androidx.annotation.LayoutRes;
import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BannerPresenter extends Presenter {

    private final int mLayoutId;

    public BannerPresenter(@LayoutRes final int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LandingHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    /**
     * Nothing is bound here, so the item object has no effect on what is shown.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    private static class LandingHolder extends ViewHolder {
        public LandingHolder(View layoutView) {
            super(layoutView);
        }
    }
}
