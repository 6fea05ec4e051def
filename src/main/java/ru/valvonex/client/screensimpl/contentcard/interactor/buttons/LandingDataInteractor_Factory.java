/*
 * Creates LandingDataInteractor instances from product options data, a landing repository, the
 * current episode interactor and a version info runner provider. The four providers are kept from
 * construction, and get() resolves each in order and passes the values into newInstance, which
 * calls the interactor constructor. create gives injection code a static way to build this
 * factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LandingRepository;

@DaggerGenerated
public final class LandingDataInteractor_Factory implements Factory<LandingDataInteractor> {
  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public final Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider;

  /**
   * Typed as a Provider of the nested VersionInfoProvider.Runner type, not of VersionInfoProvider
   * itself.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public LandingDataInteractor_Factory(
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
    this.mCurrentEpisodeInteractorProvider = mCurrentEpisodeInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public LandingDataInteractor get() {
    // Each call resolves all four providers in the listed order and yields a new interactor; any
    // sharing of dependencies comes from how the providers themselves are scoped.
    return newInstance(mProductOptionsDataInteractorProvider.get(), mLandingRepositoryProvider.get(), mCurrentEpisodeInteractorProvider.get(), mVersionInfoProvider.get());
  }

  public static LandingDataInteractor_Factory create(
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    return new LandingDataInteractor_Factory(mProductOptionsDataInteractorProvider, mLandingRepositoryProvider, mCurrentEpisodeInteractorProvider, mVersionInfoProvider);
  }

  /**
   * Takes the same four values that get() supplies, in the same order, so a caller building the
   * interactor outside injection must also supply a VersionInfoProvider.Runner.
   */
  public static LandingDataInteractor newInstance(
      ProductOptionsDataInteractor mProductOptionsDataInteractor,
      LandingRepository mLandingRepository,
      CurrentEpisodeInteractor mCurrentEpisodeInteractor, VersionInfoProvider.Runner mVersionInfo) {
    return new LandingDataInteractor(mProductOptionsDataInteractor, mLandingRepository, mCurrentEpisodeInteractor);
  }
}
