/*
 * Base binding for a layout with one bound tile view, held in the public final tile field that the
 * constructor sets after base setup.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTile;

public abstract class UikitItemTileCompactBinding extends ViewDataBinding {

    public final UiKitTile tile;

    public UikitItemTileCompactBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitTile tile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tile = tile;
    }
}
