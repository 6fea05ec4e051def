/*
 * Builds TabBarContainerRocketInteractor from a single Rocket provider. create stores the
 * provider, and each get wraps the Rocket it returns in a new interactor.
 */
package ru.valvonex.client.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TabBarContainerRocketInteractor_Factory implements Factory<TabBarContainerRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  private TabBarContainerRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public TabBarContainerRocketInteractor get() {
    // Two calls give two interactors, which share a Rocket only if the provider returns the same
    // one. A null provider fails here with a NullPointerException.
    return new TabBarContainerRocketInteractor(rocketProvider.get());
  }

  public static TabBarContainerRocketInteractor_Factory create(Provider<Rocket> rocketProvider) {
    return new TabBarContainerRocketInteractor_Factory(rocketProvider);
  }
}
