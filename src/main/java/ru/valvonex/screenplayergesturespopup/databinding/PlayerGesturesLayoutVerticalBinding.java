/*
 * Holds three UiKitTextView references from a vertical gesture layout, in first, second, third
 * order. They sit in final fields that the constructor sets once, so callers can reach them
 * without view lookups; a subclass supplies the views.
 */
package ru.valvonex.screenplayergesturespopup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class PlayerGesturesLayoutVerticalBinding extends ViewDataBinding {
  public final UiKitTextView verticalFirstScrollText;

  public final UiKitTextView verticalSecondScrollText;

  public final UiKitTextView verticalThreeScrollText;

  public PlayerGesturesLayoutVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView verticalFirstScrollText,
      UiKitTextView verticalSecondScrollText, UiKitTextView verticalThreeScrollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalFirstScrollText = verticalFirstScrollText;
    this.verticalSecondScrollText = verticalSecondScrollText;
    this.verticalThreeScrollText = verticalThreeScrollText;
  }
}
