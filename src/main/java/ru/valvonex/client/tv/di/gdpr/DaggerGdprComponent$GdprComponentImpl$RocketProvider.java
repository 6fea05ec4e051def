/*
 * Exposes MainComponent's rocket() as a Provider, calling the component again on each get() call.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.rocket.Rocket;

public final class DaggerGdprComponent$GdprComponentImpl$RocketProvider implements Provider<Rocket> {
  public final MainComponent mainComponent;

  public DaggerGdprComponent$GdprComponentImpl$RocketProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final Rocket get() {
    Rocket rocket = mainComponent.rocket();
    // A null Rocket causes NullPointerException with this message, so get() returns only non-null
    // values.
    Objects.requireNonNull(rocket, "Cannot return null from a non-@Nullable component method");
    return rocket;
  }
}
