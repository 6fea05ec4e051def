/*
 * Declares a binding with a UiKitRecyclerView list, a UiKitTextView title and no variables. Its
 * subclass sets fixed values on both views rather than reading any state.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesFakeCollectionBlockBinding extends ViewDataBinding {

    // views
    public final UiKitRecyclerView list;
    public final UiKitTextView title;
public PagesFakeCollectionBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
, UiKitRecyclerView list
, UiKitTextView title
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }
}
