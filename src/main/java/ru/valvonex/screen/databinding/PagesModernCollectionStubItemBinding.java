/*
 * Base binding for a stub collection item layout with no exposed views or variables; its arguments
 * go straight to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesModernCollectionStubItemBinding extends ViewDataBinding {

    public PagesModernCollectionStubItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
