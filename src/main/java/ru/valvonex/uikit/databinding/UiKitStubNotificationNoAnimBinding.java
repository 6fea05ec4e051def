/*
 * Abstract base binding that exposes a single UiKitSimpleStub as a final public field, set once by
 * the constructor, and declares zero observed fields to the superclass.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class UiKitStubNotificationNoAnimBinding extends ViewDataBinding {

    protected UiKitStubNotificationNoAnimBinding(Object _bindingComponent, View _root
        , ru.valvonex.uikit.UiKitSimpleStub stub) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0
        );
        this.stub = stub;
    }
    public final ru.valvonex.uikit.UiKitSimpleStub stub;
}
