/*
 * Keeps the views of a buttons block, along with the ButtonsBlockState bound to them. The views
 * are two buttons inside a buttons layout, a space, a description and an informer text, all within
 * a body layout. A subclass supplies the views and implements setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardButtonsBlockLayoutBinding extends ViewDataBinding {
  public final LinearLayout body;

  public final LinearLayout buttonsLayout;

  public final Space buttonsSpace;

  public final UiKitTextView description;

  public final UiKitButton firstButton;

  public final UiKitTextView informer;

  public final UiKitButton secondButton;

  /**
   * Null until a state has been assigned.
   */
  public ButtonsBlockState mState;

  /**
   * All seven views are fixed here, and none can be reassigned later.
   */
  public ContentCardButtonsBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout body, LinearLayout buttonsLayout, Space buttonsSpace,
      UiKitTextView description, UiKitButton firstButton, UiKitTextView informer,
      UiKitButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.buttonsLayout = buttonsLayout;
    this.buttonsSpace = buttonsSpace;
    this.description = description;
    this.firstButton = firstButton;
    this.informer = informer;
    this.secondButton = secondButton;
  }

  /**
   * Entry point for the block state; how the state reaches the buttons and texts is left to the
   * subclass.
   */
  public abstract void setState(ButtonsBlockState state);
}
