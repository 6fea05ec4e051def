/*
 * Base binding of a grid loading block that exposes one recycler list, loadingList, and holds no
 * variables; the constructor stores the list after passing the root on to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PagesGridLoadingBlockBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView loadingList;

    public PagesGridLoadingBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView loadingList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingList = loadingList;
    }
}
