/*
 * Base binding for the top-10 stub item layout, with no view fields or variables beyond the root
 * that it passes to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesTop10StubItemBinding extends ViewDataBinding {
    public PagesTop10StubItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
