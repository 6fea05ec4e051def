/*
 * Holds the slim poster block of a mini promo card as a typed field, with zero observable fields
 * tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class CardViewMiniPromoBinding extends ViewDataBinding {

  public final UiKitSlimPosterBlock slimPoster;

  public CardViewMiniPromoBinding(Object _bindingComponent, View _root,
      UiKitSlimPosterBlock slimPoster) {
    super(_bindingComponent, _root, 0);
    this.slimPoster = slimPoster;
  }
}
