/*
 * Array adapter whose items are all rendered by a single BannerPresenter built from the given
 * layout resource.
 */
package ru.valvonex.client.tv.ui;

import androidx.annotation.LayoutRes;
import androidx.leanback.widget.ArrayObjectAdapter;

public class BannerObjectAdapter extends ArrayObjectAdapter {
    public BannerObjectAdapter(@LayoutRes int landingBannerLayoutId) {
        super(new BannerPresenter(landingBannerLayoutId));
    }
}
