/*
 * Declares the channels screen's tab layout and view pager for the subclass to supply. No variable
 * is declared, so no data is bound to this screen.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TvChannelsScreenLayoutBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.tabs.UiKitTabLayout tabLayout;

    public final ru.valvonex.uikit.tabs.UiKitViewPager pager;

    /**
     * Takes pager before tabLayout; the subclass passes slots 2 and 1 in that order.
     */
    public TvChannelsScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.tabs.UiKitViewPager pager, ru.valvonex.uikit.tabs.UiKitTabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
