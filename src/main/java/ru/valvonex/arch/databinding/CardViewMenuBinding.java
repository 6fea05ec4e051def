/*
 * Abstract binding that exposes a single UiKitTile view, stored by the constructor in a public
 * final field.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTile;

public abstract class CardViewMenuBinding extends ViewDataBinding {
  public final UiKitTile tile;

  public CardViewMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tile = tile;
  }
}
