/*
 * Abstract base binding that exposes one UiKitStub as the final public field stub1, assigned in
 * the constructor, and tells the superclass there are zero observed fields.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class UiKitStubPromoBinding extends ViewDataBinding {

    protected UiKitStubPromoBinding(Object _bindingComponent, View _root
        , ru.valvonex.uikit.UiKitStub stub1) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0
        );
        this.stub1 = stub1;
    }
    public final ru.valvonex.uikit.UiKitStub stub1;
}
