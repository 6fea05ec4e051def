/*
 * Base binding for a layout whose one bound view is a UiKitMoreTile, exposed as the final poster
 * field that subclasses fill through the constructor.
 */
package ru.valvonex.uikittest.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitMoreTile;

public abstract class MoreTileNoExtraBinding extends ViewDataBinding {
    public final UiKitMoreTile poster;
    public MoreTileNoExtraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitMoreTile poster
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }
}
