/*
 * Holds the dropdown stub item layout's single UiKitStub view in a public final field, which
 * UikitDropdownItemStubBindingImpl fills from the mapped view array.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UikitDropdownItemStubBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.UiKitStub stub;

    public UikitDropdownItemStubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitStub stub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stub = stub;
    }

}
