/*
 * Abstract base binding with no view references: it casts the component to DataBindingComponent,
 * passes it on with the root, and declares zero observed fields.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class UiKitStubPromoNoAnimBinding extends ViewDataBinding {

    protected UiKitStubPromoNoAnimBinding(Object _bindingComponent, View _root
        ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0
        );
    }
}
