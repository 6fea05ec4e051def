/*
 * Abstract binding for the player quality item that holds its single UiKitPlainControlButton as
 * given by the subclass constructor; it declares no variables that data could be set through.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPlainControlButton;

public abstract class ItemSettingsPlayerQualityBinding extends ViewDataBinding {
  public final UiKitPlainControlButton plainControlButton;

  public ItemSettingsPlayerQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPlainControlButton plainControlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plainControlButton = plainControlButton;
  }

  /**
   * This Binding Class has no Variables.
   */

}
