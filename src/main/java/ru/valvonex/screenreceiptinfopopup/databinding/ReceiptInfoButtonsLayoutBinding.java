/*
 * Base type for the two bindings of the receipt buttons row. It keeps the open and share
 * UiKitButton views and the current ReceiptInfoScreenState, and leaves setState to each concrete
 * variant, which also schedules the rebind.
 */
package ru.valvonex.screenreceiptinfopopup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ReceiptInfoScreenState;
import ru.valvonex.uikit.UiKitButton;

public abstract class ReceiptInfoButtonsLayoutBinding extends ViewDataBinding {
  public final UiKitButton open;

  public final UiKitButton share;

  public ReceiptInfoScreenState mState;

  public ReceiptInfoButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton open, UiKitButton share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.open = open;
    this.share = share;
  }

  public abstract void setState(ReceiptInfoScreenState state);
}
