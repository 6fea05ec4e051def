/*
 * Declares the binding contract for a layout whose single bound view is a UiKitTile.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FilterGenreItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The tile, at binding index 0 as the layout root.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTile item;

    public FilterGenreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTile item
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }
}
