/*
 * Holds typed references to the low rating layout's three text views and its report and suggest
 * buttons. A concrete subclass finds these views and calls the constructor. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding before storing
 * each view.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class LowRateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView rateAppCloseText;
  @NonNull
  public final ru.valvonex.uikit.UiKitButton reportButton;
  @NonNull
  public final ru.valvonex.uikit.UiKitButton suggestButton;

  public final UiKitTextView rateAskText;

  public final UiKitTextView rateAppText;

  /**
   * Parameters are ordered differently from the fields, so callers must pass views by position
   * exactly as listed here.
   */
  public  LowRateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView rateAskText, UiKitTextView rateAppText, UiKitTextView rateAppCloseText, UiKitButton reportButton, UiKitButton suggestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateAskText = rateAskText;
    this.rateAppText = rateAppText;
    this.rateAppCloseText = rateAppCloseText;
    this.reportButton = reportButton;
    this.suggestButton = suggestButton;
  }

}
