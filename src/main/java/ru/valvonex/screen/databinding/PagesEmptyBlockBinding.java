/*
 * Declares a binding with a single Space view named empty and no variables, giving callers typed
 * access to that view only.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class PagesEmptyBlockBinding extends ViewDataBinding {

    // views
    public final Space empty;
public PagesEmptyBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
, Space empty
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
    }
}
