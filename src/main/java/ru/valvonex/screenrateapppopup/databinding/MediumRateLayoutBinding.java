/*
 * Holds typed references to the medium rating layout's two text views and suggest button. A
 * concrete subclass finds them and passes them to the constructor, which forwards the binding
 * component, root and observed-field count to ViewDataBinding before storing them.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class MediumRateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView rateAppCloseText;
  @NonNull
  public final ru.valvonex.uikit.UiKitButton suggestButton;

  public final UiKitTextView rateAskText;

  public  MediumRateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView rateAskText, UiKitTextView rateAppCloseText, UiKitButton suggestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateAskText = rateAskText;
    this.rateAppCloseText = rateAppCloseText;
    this.suggestButton = suggestButton;
  }

}
