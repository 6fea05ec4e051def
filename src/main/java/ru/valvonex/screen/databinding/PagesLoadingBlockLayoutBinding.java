/*
 * Abstract binding for the page loading layout. It exposes the recycler view named loadingList,
 * which is set once through the constructor and never reassigned.
 */
package ru.valvonex.screen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesLoadingBlockLayoutBinding extends ViewDataBinding {
    public final UiKitRecyclerView loadingList;

    protected PagesLoadingBlockLayoutBinding(Object _bindingComponent, View _root, UiKitRecyclerView loadingList) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.loadingList = loadingList;
    }

}
