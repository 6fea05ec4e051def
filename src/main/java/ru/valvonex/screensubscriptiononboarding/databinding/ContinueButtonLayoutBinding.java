/*
 * Declares what can be bound on a continue-button layout with one UiKitButton: a title state and a
 * button state, both nullable. Both are passed in through the abstract setters, and a concrete
 * subclass copies them onto continueButton.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonTitleState;
import ru.valvonex.uikit.UiKitButton;

public abstract class ContinueButtonLayoutBinding extends ViewDataBinding {
  /**
   * In the implementation this field is read only in a pass whose dirty bits cover it, so writing
   * it directly instead of calling setTitleState does not redraw anything by itself.
   */
  @Bindable
  public SubscriptionOnboardingButtonTitleState mTitleState;

  @Bindable
  public SubscriptionOnboardingButtonState mState;

  public final UiKitButton continueButton;

  public ContinueButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }

  public abstract void setTitleState(@Nullable SubscriptionOnboardingButtonTitleState titleState);

  public abstract void setState(@Nullable SubscriptionOnboardingButtonState state);
}
