/*
 * Base binding for a loading placeholder item that exposes no views and no variables; it only
 * passes the root and the field count on to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesFakeLoadingItemBinding extends ViewDataBinding {

    public PagesFakeLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
