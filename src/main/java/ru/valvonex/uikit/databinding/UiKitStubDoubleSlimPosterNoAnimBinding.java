/*
 * Abstract base binding that holds no view references: it forwards the component, cast to
 * DataBindingComponent, together with the root, and declares zero observed fields.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class UiKitStubDoubleSlimPosterNoAnimBinding extends ViewDataBinding {

    protected UiKitStubDoubleSlimPosterNoAnimBinding(Object _bindingComponent, View _root
        ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0
        );
    }
}
