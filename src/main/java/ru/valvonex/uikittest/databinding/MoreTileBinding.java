/*
 * Declares an abstract binding that keeps the layout's UiKitMoreTile view in the public poster
 * field and hands the other constructor arguments to ViewDataBinding.
 */
package ru.valvonex.uikittest.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitMoreTile;

public abstract class MoreTileBinding extends androidx.databinding.ViewDataBinding {

  public final UiKitMoreTile poster;

  public MoreTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitMoreTile poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }
}
