/*
 * Abstract binding base exposing the UiKitPlateTile passed to its constructor as the final public
 * field plateTile.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPlateTile;

public abstract class UikitItemPlateTileBinding extends ViewDataBinding {

    public UikitItemPlateTileBinding(Object bindingComponent, View root, int localFieldCount
            , UiKitPlateTile plateTile ) {
        super(bindingComponent, root, localFieldCount);
        this.plateTile = plateTile;
    }

    public final UiKitPlateTile plateTile;

}
