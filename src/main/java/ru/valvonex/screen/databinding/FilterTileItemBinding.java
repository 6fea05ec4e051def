/*
 * Abstract view binding for a layout whose only bound view is a UiKitSimpleTile; the subclass
 * constructor passes the tile in and it is kept in the final item field.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitSimpleTile;

public abstract class FilterTileItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSimpleTile item;

  public FilterTileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSimpleTile item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }
}
