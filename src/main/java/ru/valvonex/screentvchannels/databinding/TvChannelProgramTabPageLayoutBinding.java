/*
 * Holds the single view of the program tab page, a UiKitRecyclerView, set by the subclass's
 * constructor; no layout variable is declared, so nothing here is bound to data.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TvChannelProgramTabPageLayoutBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView tvChannelsRecyclerView;

    public TvChannelProgramTabPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView tvChannelsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChannelsRecyclerView = tvChannelsRecyclerView;
    }
}
