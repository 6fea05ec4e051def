/*
 * Supplies MainComponent's DialogNavigator to onboarding bindings, fetched from the component each
 * time get() runs.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogNavigator;

/** @see MainComponent#dialogNavigator() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$DialogNavigatorProvider implements Provider<DialogNavigator> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$DialogNavigatorProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final DialogNavigator get() {
    DialogNavigator navigator = mainComponent.dialogNavigator();
    // Null results raise NullPointerException with the fixed message, which keeps the binding
    // non-null for every onboarding consumer.
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
}
