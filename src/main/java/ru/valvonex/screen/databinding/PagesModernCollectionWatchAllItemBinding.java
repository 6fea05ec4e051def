/*
 * Abstract binding for a layout whose single exposed view is the UiKitMoreTileNew held in
 * watchAll; it declares no variables and no state field, so the tile is reached only through this
 * field.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitMoreTileNew;

public abstract class PagesModernCollectionWatchAllItemBinding extends ViewDataBinding {
    @NonNull
    public final UiKitMoreTileNew watchAll;

    public PagesModernCollectionWatchAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitMoreTileNew watchAll
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.watchAll = watchAll;
    }
}
