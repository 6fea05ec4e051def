/*
 * Supplies DeveloperOptionsRocketInteractor instances for Dagger by wrapping the single Rocket
 * provider passed to create.
 */
package ru.valvonex.client.screensimpl.developeroptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperOptionsRocketInteractor_Factory implements Factory<DeveloperOptionsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  private DeveloperOptionsRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public DeveloperOptionsRocketInteractor get() {
    // No instance is cached here. Each call asks rocketProvider for a Rocket and wraps it in a new
    // interactor, so whether interactors share one Rocket depends on that provider.
    return new DeveloperOptionsRocketInteractor(rocketProvider.get());
  }

  public static DeveloperOptionsRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider) {
    return new DeveloperOptionsRocketInteractor_Factory(rocketProvider);
  }
}
