/*
 * Base binding for a layout with one bound tab layout, stored once by the constructor in the
 * public final tabs field.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.tabs.UiKitTabLayout;

public abstract class UikitItemTabsBinding extends ViewDataBinding {

    public final UiKitTabLayout tabs;

    public UikitItemTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitTabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
    }
}
