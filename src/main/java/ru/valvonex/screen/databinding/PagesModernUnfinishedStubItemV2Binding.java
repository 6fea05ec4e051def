/*
 * Base binding for a stub item layout; it passes the binding component, root and local field count
 * to ViewDataBinding and exposes no view fields or variables.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesModernUnfinishedStubItemV2Binding extends ViewDataBinding {

    public PagesModernUnfinishedStubItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitStub stub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
