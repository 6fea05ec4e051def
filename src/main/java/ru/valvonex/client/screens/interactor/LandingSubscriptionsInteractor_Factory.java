/*
 * Dagger factory for LandingSubscriptionsInteractor, holding one provider for each constructor
 * argument. get() asks both providers for values on every call and builds a new interactor, so
 * this factory keeps no instance of its own.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LandingRepository;

@DaggerGenerated
public final class LandingSubscriptionsInteractor_Factory implements Factory<LandingSubscriptionsInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public LandingSubscriptionsInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<LandingRepository> landingRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
  }

  @Override
  public LandingSubscriptionsInteractor get() {
    // Arguments go in constructor order, version runner first and landing repository second.
    return newInstance(versionInfoProvider.get(), landingRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers. Nothing is fetched from them until get()
   * runs.
   */
  public static LandingSubscriptionsInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<LandingRepository> landingRepositoryProvider) {
    return new LandingSubscriptionsInteractor_Factory(versionInfoProvider, landingRepositoryProvider);
  }

  /**
   * Builds an interactor straight from values the caller already holds, without going through the
   * providers.
   */
  public static LandingSubscriptionsInteractor newInstance(
      VersionInfoProvider.Runner versionInfoProvider, LandingRepository landingRepository) {
    return new LandingSubscriptionsInteractor(versionInfoProvider, landingRepository);
  }
}
