/*
 * Holds typed references to the app rating layout's option selector and two text views. A concrete
 * subclass finds these views in the inflated tree and passes them to the constructor. The
 * constructor hands the binding component, root and observed-field count to ViewDataBinding before
 * storing each reference.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitOptionSelector;
import ru.valvonex.uikit.UiKitTextView;

public abstract class AppRateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitOptionSelector rateOptions;

  public final UiKitTextView rateAskText;

  public final UiKitTextView rateAppText;

  public  AppRateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView rateAskText, UiKitTextView rateAppText, UiKitOptionSelector rateOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateAskText = rateAskText;
    this.rateAppText = rateAppText;
    this.rateOptions = rateOptions;
  }

}
