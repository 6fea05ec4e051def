/*
 * Declares a binding that exposes one UiKitMoreTile as watchAll and has no variables, so callers
 * get typed access to that view only.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitMoreTile;

public abstract class PagesCollectionWatchAllItemBinding extends ViewDataBinding {

    // views
    public final UiKitMoreTile watchAll;
public PagesCollectionWatchAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, UiKitMoreTile watchAll
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.watchAll = watchAll;
    }
}
