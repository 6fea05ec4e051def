/*
 * Declares the binding contract for a layout whose single bound view is a UiKitControlButton.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FilterControlItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The control button, at binding index 0 as the layout root.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitControlButton item;

    public FilterControlItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitControlButton item
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }
}
