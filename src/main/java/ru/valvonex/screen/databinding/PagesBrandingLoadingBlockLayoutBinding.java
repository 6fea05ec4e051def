/*
 * Abstract binding for the branding loading layout. It exposes no views or variables beyond the
 * root.
 */
package ru.valvonex.screen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PagesBrandingLoadingBlockLayoutBinding extends ViewDataBinding {
    protected PagesBrandingLoadingBlockLayoutBinding(Object _bindingComponent, View _root) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    }

}
