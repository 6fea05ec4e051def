/*
 * Declares a binding for a placeholder row that holds no views in fields and has no bindable
 * variables.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SupportPhonesStubItemLayoutBinding extends ViewDataBinding {

    public SupportPhonesStubItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
