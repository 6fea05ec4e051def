/*
 * Exposes the tab layout of a tabs row as a final field, set by the constructor once the base
 * binding has been given the root and the local field count.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RowTabsCatalosBinding extends androidx.databinding.ViewDataBinding {

    public static final int initialized = 0;

    @NonNull
    public final ru.valvonex.uikit.tabs.UiKitTvTabLayout tabs;

    public RowTabsCatalosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.tabs.UiKitTvTabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
    }
}
