/*
 * Holds a compact menu card's single bar tile as a typed field; no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitBarTile;

public abstract class CardViewMenuCompactBinding extends ViewDataBinding {

  public final UiKitBarTile tile;

  public CardViewMenuCompactBinding(Object _bindingComponent, View _root,
      UiKitBarTile tile) {
    super(_bindingComponent, _root, 0);
    this.tile = tile;
  }
}
