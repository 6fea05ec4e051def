/*
 * Holds the action button and informer label of an action row as final fields, assigned in the
 * constructor's parameter order after ViewDataBinding is initialised.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class RowActionBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton action;

  @NonNull
  public final UiKitTextView informer;

  public RowActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton action, UiKitTextView informer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.informer = informer;
  }
}
