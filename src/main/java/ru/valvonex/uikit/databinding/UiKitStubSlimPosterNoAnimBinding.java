package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of the ui_kit_stub_slim_poster_no_anim layout, which UiKitStubDoubleSlimPosterNoAnimBindingImpl
 * includes twice. Exposes no views. The 0 passed to super is the number of observed local fields.
 */
public abstract class UiKitStubSlimPosterNoAnimBinding extends ViewDataBinding {

    protected UiKitStubSlimPosterNoAnimBinding(Object _bindingComponent, View _root
        ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0
        );
    }
}
