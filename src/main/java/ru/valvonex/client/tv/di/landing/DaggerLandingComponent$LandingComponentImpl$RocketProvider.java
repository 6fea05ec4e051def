/*
 * Exposes MainComponent's Rocket to the landing graph as a Provider, passing each get() on to the
 * component.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.rocket.Rocket;

/** @see MainComponent#rocket() */
public final class DaggerLandingComponent$LandingComponentImpl$RocketProvider implements Provider<Rocket> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$RocketProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final Rocket get() {
    Rocket rocket = mainComponent.rocket();
    // Fails fast with NullPointerException if the component returns null, so no landing class
    // receives a null Rocket.
    Objects.requireNonNull(rocket, "Cannot return null from a non-@Nullable component method");
    return rocket;
  }
}
