/*
 * Abstract binding shared by RecommendsContinueButtonBindingImpl and
 * RecommendsContinueButtonBindingW600dpImpl; both expose the same UiKitButton as continueButton
 * and declare no bindable variable.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public abstract class RecommendsContinueButtonBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton continueButton;

  public RecommendsContinueButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }
}
