/*
 * Base binding for a loading block that exposes its recycler list as loadingList. The constructor
 * also receives a stub view and passes the component, root and field count to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesNewContentLoadingBlockBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView loadingList;

    public PagesNewContentLoadingBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView loadingList
        , ru.valvonex.uikit.UiKitStub stub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingList = loadingList;
    }
}
