/*
 * Base binding for the quick-links loading layout, holding no view fields or variables, only the
 * root and the local field count it passes to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesQuickLinksLoadingBlockBinding extends ViewDataBinding {
    public PagesQuickLinksLoadingBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
