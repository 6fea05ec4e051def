/*
 * Declares the binding contract for a block layout built around one teaser tile. The tile view is
 * fixed at construction, and the nullable BlockState field holds the values that the concrete
 * binding copies onto it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitTeaserTile;

public abstract class ModernPagesLandingButtonsBlockBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTeaserTile subscriptionPlank;

  /**
   * Read by the concrete binding's executeBindings; it is written only through setState, which
   * also marks the binding dirty.
   */
  @Bindable
  public BlockState mState;

  public ModernPagesLandingButtonsBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTeaserTile subscriptionPlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionPlank = subscriptionPlank;
  }

  public abstract void setState(@Nullable BlockState state);
}
