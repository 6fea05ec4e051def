package ru.valvonex.screensearch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitIconedText;

/**
 * Binding of suggest_item: one search suggestion, whose root is the iconed text that
 * SuggestItemHolder fills and listens to.
 */
public abstract class SuggestItemBinding extends ViewDataBinding {
  public final UiKitIconedText iconedText;

  public SuggestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitIconedText iconedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconedText = iconedText;
  }
}
