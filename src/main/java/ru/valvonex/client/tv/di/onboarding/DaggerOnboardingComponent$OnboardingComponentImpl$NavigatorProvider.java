/*
 * Bridges MainComponent's Navigator into the onboarding graph through a Provider that does no
 * caching of its own.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;

/** @see MainComponent#navigator() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$NavigatorProvider implements Provider<Navigator> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$NavigatorProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final Navigator get() {
    Navigator navigator = mainComponent.navigator();
    // The check throws NullPointerException for a null Navigator instead of injecting it into
    // onboarding classes.
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
}
