/*
 * Abstract view binding for a layout whose root view is a single UiKitControlButton, stored in the
 * final controlButton field by the subclass constructor that receives it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitControlButton;

public abstract class InterestItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitControlButton controlButton;

  public InterestItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitControlButton controlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlButton = controlButton;
  }
}
