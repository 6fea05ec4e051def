/*
 * Dagger factory that creates a fresh AboutScreenRocketInteractor on each get() call from the
 * Rocket its provider returns at that moment; the factory keeps no instance of its own.
 */
package ru.valvonex.client.screensimpl.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AboutScreenRocketInteractor_Factory implements Factory<AboutScreenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public AboutScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public AboutScreenRocketInteractor get() {
    return new AboutScreenRocketInteractor(rocketProvider.get());
  }
}
