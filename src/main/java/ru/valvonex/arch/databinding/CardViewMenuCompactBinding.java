/*
 * Abstract binding that exposes one UiKitBarTile view, kept by the constructor in a public final
 * field.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitBarTile;

public abstract class CardViewMenuCompactBinding extends ViewDataBinding {
  public final UiKitBarTile tile;

  public CardViewMenuCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBarTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tile = tile;
  }
}
