/*
 * Base binding for a stub item in a horizontal collection, with no views or variables of its own;
 * it only forwards its arguments to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesHorizontalCollectionStubItemBinding extends ViewDataBinding {

    public PagesHorizontalCollectionStubItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
