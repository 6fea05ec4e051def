/*
 * Holds the view binding for an offer tile layout, exposing the package tile view as a final
 * non-null field that the implementing class fills through the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPackageTile;

public abstract class CardViewOfferTileBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final UiKitPackageTile packageTile;

  public CardViewOfferTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPackageTile packageTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageTile = packageTile;
  }
}
