/*
 * Holds typed references to a footer's UiKitButton and UiKitTextView in public final fields. A
 * subclass finds both views in the inflated tree and passes them to the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class RowSubscriptionFooterBinding extends ViewDataBinding {

  @NonNull
  public final UiKitButton footerInfoButton;

  @NonNull
  public final UiKitTextView footerText;

  /**
   * The button comes first and the text second, matching alphabetical order of field name.
   */
  public RowSubscriptionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton footerInfoButton, UiKitTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerInfoButton = footerInfoButton;
    this.footerText = footerText;
  }

}
