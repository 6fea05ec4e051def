/*
 * Base binding for a layout that exposes no views or variables; it only forwards its construction
 * arguments to ViewDataBinding.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatEmptyBlockBinding extends ViewDataBinding {

    public ChatEmptyBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
