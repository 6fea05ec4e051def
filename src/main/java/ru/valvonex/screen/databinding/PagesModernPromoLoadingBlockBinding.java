/*
 * Base binding for a promo loading layout with no exposed views or variables; it only forwards its
 * arguments to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesModernPromoLoadingBlockBinding extends ViewDataBinding {

    public PagesModernPromoLoadingBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
