/*
 * Holds typed references to the top rating layout's rate button and three text views. A concrete
 * subclass finds them and passes them to the constructor, which forwards the binding component,
 * root and observed-field count to ViewDataBinding before storing each one.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class TopRateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ru.valvonex.uikit.UiKitButton googleRateButton;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView rateAppCloseText;

  public final UiKitTextView rateAppText;

  public final UiKitTextView rateAskText;

  public  TopRateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton googleRateButton, UiKitTextView rateAppCloseText, UiKitTextView rateAppText, UiKitTextView rateAskText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateAppText = rateAppText;
    this.rateAskText = rateAskText;
    this.googleRateButton = googleRateButton;
    this.rateAppCloseText = rateAppCloseText;
  }

}
