/*
 * Holds the single view of a quality list item, a UiKitPlainControlButton, as a final field set
 * after the ViewDataBinding constructor runs; ItemValvoroQualityBindingImpl supplies it from slot
 * 0.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPlainControlButton;

public abstract class ItemValvoroQualityBinding extends ViewDataBinding {
  @NonNull
  public final UiKitPlainControlButton plainControlButton;

  public ItemValvoroQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPlainControlButton plainControlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plainControlButton = plainControlButton;
  }

  public static final int initialized = 0;
}
