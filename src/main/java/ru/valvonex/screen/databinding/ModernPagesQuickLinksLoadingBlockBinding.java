/*
 * Base type for the quick-links loading block bindings; it holds no views and no variables, only
 * the root passed to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ModernPagesQuickLinksLoadingBlockBinding extends ViewDataBinding {

    /**
     * This constructor will be used by subclasses.
     */
    public ModernPagesQuickLinksLoadingBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
