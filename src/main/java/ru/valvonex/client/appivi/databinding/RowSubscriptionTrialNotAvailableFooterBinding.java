/*
 * Holds the two widgets of a trial-not-available footer row, a UiKitButton and a UiKitTextView. A
 * concrete subclass looks them up and passes them in after ViewDataBinding receives the component,
 * the root and the observed-field count.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class RowSubscriptionTrialNotAvailableFooterBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton firstButton;

  @NonNull
  public final UiKitTextView footerText;

  public RowSubscriptionTrialNotAvailableFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton firstButton, UiKitTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.footerText = footerText;
  }
}
