/*
 * Supplies InfinityScreenRocketInteractor objects to Dagger. It holds three providers and calls
 * them only inside get(), so dependencies are resolved for each request rather than when the
 * factory is built.
 */
package ru.valvonex.client.screensimpl.infinity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityScreenRocketInteractor_Factory implements Factory {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public InfinityScreenRocketInteractor_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<Rocket> rocketProvider, Provider<ResourcesWrapper> resourcesProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.rocketProvider = rocketProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Each call builds a new interactor. Arguments are fetched left to right, so AbTestsManager is
   * obtained before Rocket and ResourcesWrapper, and their order must match the interactor's
   * constructor parameters.
   */
  @Override
  public final Object get() {
    return new InfinityScreenRocketInteractor(abTestsManagerProvider.get(), rocketProvider.get(), resourcesProvider.get());
  }
}
