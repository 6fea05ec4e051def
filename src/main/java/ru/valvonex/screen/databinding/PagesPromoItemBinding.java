/*
 * Declares the poster view and the PromoItemState variable of a promo item layout. The concrete
 * subclass takes the state through setState and fills the poster's age rating and image from it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PromoItemState;
import ru.valvonex.uikit.poster.UiKitPoster;

public abstract class PagesPromoItemBinding extends ViewDataBinding {

  @NonNull
  public final UiKitPoster poster;

  public PromoItemState mState;

  public PagesPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPoster poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setState(@Nullable PromoItemState state);
}
