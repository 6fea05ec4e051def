/*
 * Base type for the monthly offer tile binding, whose only view is the package tile passed from
 * the implementation.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OfferTileMonthlyBinding extends ViewDataBinding {

    // values
    @NonNull
    public final ru.valvonex.uikit.UiKitPackageTile packageTile;

    /**
     * This constructor will be used by subclasses.
     */
    public OfferTileMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitPackageTile packageTile
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The tile is also the root view, since the implementation maps it from slot 0.
        this.packageTile = packageTile;
    }
}
