/*
 * Holds the views of the create password page. These are two password edit texts, an error text
 * for an invalid password, an error text for passwords that differ, and two plain views for the
 * password progress and its background. A subclass supplies each view to the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import ru.valvonex.uikit.CustomFontEditText;
import ru.valvonex.uikit.CustomFontTextView;

public abstract class CreatePasswordPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontEditText createPasswordEditText;

  @NonNull
  public final CustomFontTextView passwordIsInvalidErrorText;

  @NonNull
  public final View passwordProgress;

  @NonNull
  public final View passwordProgressBackground;

  @NonNull
  public final CustomFontTextView passwordsAreNotEqualErrorText;

  @NonNull
  public final CustomFontEditText repeatPasswordEditText;

  /**
   * Passing 0 to the superclass means no observed local fields. Every field is final and must come
   * from the same root.
   */
  protected CreatePasswordPageLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      CustomFontEditText createPasswordEditText,
      CustomFontTextView passwordIsInvalidErrorText, View passwordProgress,
      View passwordProgressBackground, CustomFontTextView passwordsAreNotEqualErrorText,
      CustomFontEditText repeatPasswordEditText) {
    super(_bindingComponent, _root, 0);
    this.createPasswordEditText = createPasswordEditText;
    this.passwordIsInvalidErrorText = passwordIsInvalidErrorText;
    this.passwordProgress = passwordProgress;
    this.passwordProgressBackground = passwordProgressBackground;
    this.passwordsAreNotEqualErrorText = passwordsAreNotEqualErrorText;
    this.repeatPasswordEditText = repeatPasswordEditText;
  }
}
