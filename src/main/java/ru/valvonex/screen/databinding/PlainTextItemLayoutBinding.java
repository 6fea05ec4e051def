/*
 * Base binding for a plain-text item whose only exposed view is a single text view; it declares no
 * variables.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class PlainTextItemLayoutBinding extends ViewDataBinding {
  public final UiKitTextView item;

  public PlainTextItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }
}
