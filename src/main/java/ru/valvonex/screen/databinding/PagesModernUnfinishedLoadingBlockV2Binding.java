/*
 * Base binding for a loading block layout that exposes one recycler list field. The implementation
 * fills it from the bindings slot it maps, and there are no variables to bind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesModernUnfinishedLoadingBlockV2Binding extends ViewDataBinding {
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView list;

    public PagesModernUnfinishedLoadingBlockV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
