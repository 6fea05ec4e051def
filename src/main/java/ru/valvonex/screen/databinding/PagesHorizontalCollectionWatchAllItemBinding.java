/*
 * Base binding of a horizontal collection's watch-all item, holding its single more-tile view and
 * no variables; the constructor stores that view after handing the root to ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PagesHorizontalCollectionWatchAllItemBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitMoreTile watchAll;

    public PagesHorizontalCollectionWatchAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitMoreTile watchAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.watchAll = watchAll;
    }
}
