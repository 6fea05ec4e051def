/*
 * Abstract binding base for a layout with two text views and a button, whose constructor hands the
 * binding component, root view and local field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TuneRecommendationsRowBinding extends ViewDataBinding {

  public TuneRecommendationsRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ru.valvonex.uikit.UiKitTextView description, ru.valvonex.uikit.UiKitTextView name,
      ru.valvonex.uikit.UiKitButton vote) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
