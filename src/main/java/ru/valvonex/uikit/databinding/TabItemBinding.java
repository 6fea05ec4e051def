/*
 * Abstract binding base for the tab item layout; of its arguments, only the component, root and
 * field count reach ViewDataBinding.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class TabItemBinding extends ViewDataBinding {
  public TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView price, UiKitTextView priceValue, UiKitTextView tabDescription) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
