/*
 * Base type for the receipt info popup binding. It exposes the background image, the close control
 * and the nested buttons-row binding of the included layout, and holds the current
 * ReceiptInfoScreenState for the concrete subclass to bind.
 */
package ru.valvonex.screenreceiptinfopopup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ReceiptInfoScreenState;
import ru.valvonex.uikit.UiKitSimpleControlButton;

public abstract class ReceiptInfoPopupLayoutBinding extends ViewDataBinding {
  public final ImageView background;

  public final ReceiptInfoButtonsLayoutBinding buttonsLayout;

  public final UiKitSimpleControlButton close;

  public ReceiptInfoScreenState mState;

  public ReceiptInfoPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ReceiptInfoButtonsLayoutBinding buttonsLayout,
      UiKitSimpleControlButton close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.buttonsLayout = buttonsLayout;
    this.close = close;
  }

  public abstract void setState(ReceiptInfoScreenState state);
}
