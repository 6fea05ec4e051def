/*
 * An ArrayObjectAdapter whose items are drawn by a BannerPresenter that inflates the layout id
 * given here.
 */
package ru.valvonex.client.tv.presentation.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;

import ru.valvonex.client.tv.presentation.ui.presenter.BannerPresenter;

public final class BannerObjectAdapter extends ArrayObjectAdapter {

    public BannerObjectAdapter(final int layoutId) {
        super(new BannerPresenter(layoutId));
    }
}
