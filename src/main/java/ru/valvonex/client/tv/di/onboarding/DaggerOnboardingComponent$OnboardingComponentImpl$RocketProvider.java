/*
 * Exposes MainComponent's Rocket to the onboarding graph, passing each get() on to the component.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.rocket.Rocket;

/** @see MainComponent#rocket() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$RocketProvider implements Provider<Rocket> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$RocketProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final Rocket get() {
    Rocket rocket = mainComponent.rocket();
    // Rejects null with NullPointerException, so no onboarding class is handed a null Rocket.
    Objects.requireNonNull(rocket, "Cannot return null from a non-@Nullable component method");
    return rocket;
  }
}
