/*
 * Builds ShowPlayerWithoutContentCardControllerImpl instances for dependency injection from six
 * providers. The constructor or the static create stores the providers in fields. Each get call
 * asks every provider for a value at that moment and passes the six values, in a fixed order, to
 * newInstance, which calls the controller's constructor.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.VersionInfoProviderRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

@DaggerGenerated
@SuppressWarnings(
    value = {
        "javax.inject.Qualifier",
        "rawtypes"
    }
)
public final class ShowPlayerWithoutContentCardControllerImpl_Factory implements Factory<ShowPlayerWithoutContentCardControllerImpl> {
  // Providers are read on each get rather than once at construction, so the provider bindings, not
  // this factory, decide whether the controller receives shared or fresh dependencies.
  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<VersionInfoProviderRunner> mVersionInfoProviderRunnerProvider;

  public final Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public ShowPlayerWithoutContentCardControllerImpl_Factory(
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<VersionInfoProviderRunner> mVersionInfoProviderRunnerProvider,
      Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mVersionInfoProviderRunnerProvider = mVersionInfoProviderRunnerProvider;
    this.mMovieDetailsRepositoryProvider = mMovieDetailsRepositoryProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public ShowPlayerWithoutContentCardControllerImpl get() {
    // The providers are asked in argument order, from the A/B tests manager to the user
    // controller. A provider that throws stops construction before any controller exists, and
    // every successful call returns a new controller object.
    return newInstance(mAbTestsManagerProvider.get(), mVersionInfoProviderRunnerProvider.get(), mMovieDetailsRepositoryProvider.get(), mBillingRepositoryProvider.get(), mAliveRunnerProvider.get(), mUserControllerProvider.get());
  }

  // Static equivalent of the constructor: it stores the six providers without calling them, so no
  // dependency is resolved until get.
  public static ShowPlayerWithoutContentCardControllerImpl_Factory create(
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<VersionInfoProviderRunner> mVersionInfoProviderRunnerProvider,
      Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<UserController> mUserControllerProvider) {
    return new ShowPlayerWithoutContentCardControllerImpl_Factory(mAbTestsManagerProvider, mVersionInfoProviderRunnerProvider, mMovieDetailsRepositoryProvider, mBillingRepositoryProvider, mAliveRunnerProvider, mUserControllerProvider);
  }

  // Builds the controller directly from already resolved dependencies and bypasses the providers,
  // passing the six arguments through unchanged in constructor order.
  public static ShowPlayerWithoutContentCardControllerImpl newInstance(
      AbTestsManager mAbTestsManager, VersionInfoProviderRunner mVersionInfoProviderRunner,
      MovieDetailsRepository mMovieDetailsRepository, BillingRepository mBillingRepository,
      AliveRunner mAliveRunner, UserController mUserController) {
    return new ShowPlayerWithoutContentCardControllerImpl(mAbTestsManager, mVersionInfoProviderRunner, mMovieDetailsRepository, mBillingRepository, mAliveRunner, mUserController);
  }
}
