/*
 * Abstract binding that exposes one UiKitSlimPosterBlock view, stored by the constructor in the
 * public final slimPoster field.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class CardViewMiniPromoBinding extends ViewDataBinding {
  public final UiKitSlimPosterBlock slimPoster;

  public CardViewMiniPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSlimPosterBlock slimPoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slimPoster = slimPoster;
  }
}
