/*
 * Holds the two views of the enter password page: the password edit text, and a restore password
 * button that is a LinearLayout rather than a Button. The constructor stores both and passes 0 to
 * the superclass, so no fields are observed.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.uikit.CustomFontEditText;

public abstract class EnterPasswordPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontEditText enterPasswordEditText;

  @NonNull
  public final LinearLayout restorePasswordButton;

  protected EnterPasswordPageLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      CustomFontEditText enterPasswordEditText,
      LinearLayout restorePasswordButton) {
    super(_bindingComponent, _root, 0);
    this.enterPasswordEditText = enterPasswordEditText;
    this.restorePasswordButton = restorePasswordButton;
  }
}
