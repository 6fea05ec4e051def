/*
 * Wraps one layout that exposes a single UiKitRecyclerView as list, set once by the subclass
 * constructor with no observable fields tracked.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ExampleIconLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final UiKitRecyclerView list;

    protected ExampleIconLayoutBinding(Object _bindingComponent, View _root
        , UiKitRecyclerView list
    ) {
        super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.list = list;
    }

}
