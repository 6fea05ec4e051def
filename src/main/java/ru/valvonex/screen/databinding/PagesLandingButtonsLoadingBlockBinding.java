/*
 * Base binding for a layout with no exposed views or variables; it only passes its arguments up to
 * ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesLandingButtonsLoadingBlockBinding extends ViewDataBinding {

    public PagesLandingButtonsLoadingBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
