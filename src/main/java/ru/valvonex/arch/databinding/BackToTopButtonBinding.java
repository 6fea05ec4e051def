/*
 * Abstract binding for a layout whose one referenced view is a UiKitButton, kept in a public final
 * field.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public abstract class BackToTopButtonBinding extends ViewDataBinding {
  public final UiKitButton button;

  public BackToTopButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
