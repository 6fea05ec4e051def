/*
 * Abstract holder that exposes the views of a screen layout as final fields: an action button, a
 * cool-down text, an error container, an input field with its title, an on-screen keyboard and an
 * attempts counter. The constructor assigns each of these once and passes the binding component,
 * root view and observed-field count up to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentAuthDomruBinding extends ViewDataBinding {

  @NonNull
  public final UiKitButton actionButton;

  @NonNull
  public final UiKitTextView coolDown;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final UiKitSubtleInput field;

  @NonNull
  public final UiKitTextView fieldTitle;

  @NonNull
  public final UiKitKeyboard keyboard;

  @NonNull
  public final UiKitTextView leftAttempts;

  /**
   * Parameter order is fixed: subclasses pass the located views in exactly this sequence, so the
   * subtitle and title views sit between error and field.
   */
  public FragmentAuthDomruBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton actionButton, UiKitTextView coolDown, LinearLayout error, UiKitTextView subtitle,
      UiKitTextView title, UiKitSubtleInput field, UiKitTextView fieldTitle, UiKitKeyboard keyboard,
      UiKitTextView leftAttempts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.coolDown = coolDown;
    this.error = error;
    this.field = field;
    this.fieldTitle = fieldTitle;
    this.keyboard = keyboard;
    this.leftAttempts = leftAttempts;
  }
}
