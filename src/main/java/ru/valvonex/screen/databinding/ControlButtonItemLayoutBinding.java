/*
 * Exposes the single UiKitControlButton of its layout as controlButton, so callers can set up the
 * button without a view lookup.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitControlButton;

public abstract class ControlButtonItemLayoutBinding extends ViewDataBinding {

  public final UiKitControlButton controlButton;

  public ControlButtonItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitControlButton controlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlButton = controlButton;
  }
}
