/*
 * Builds a DownloadsOnboardingScreenPresenter for Dagger from seventeen providers, one per
 * constructor argument. The constructor only stores the providers, and nothing is resolved until
 * get() runs. At that point each provider is asked once and the results are passed by position to
 * the presenter. The class holds no presenter itself, so any sharing of instances comes from the
 * providers it was given. Several arguments overlap with DownloadsOnboardingRocketInteractor,
 * which is itself built from a Rocket and a SubscriptionController.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingRocketInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.PurchasesFavouriteInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.rocket.Rocket;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DownloadsOnboardingScreenPresenter_Factory implements Factory<DownloadsOnboardingScreenPresenter> {
  /**
   * Each provider field is public and final, set once in the constructor and read only in get().
   * The fields are declared in the same order as the presenter's arguments.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider;

  public final Provider<ConnectionAwareResultRetrier> mRequestRetrierProvider;

  /**
   * Supplies the navigation interactor, which its own factory builds from a Navigator and a
   * StringResourceWrapper.
   */
  public final Provider<DownloadsOnboardingNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Supplies the rocket interactor, which its own factory builds from a Rocket and a
   * SubscriptionController. Whether those are the same instances that rocketProvider and
   * mSubscriptionControllerProvider yield depends on the providers wired in.
   */
  public final Provider<DownloadsOnboardingRocketInteractor> mRocketInteractorProvider;

  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<WatchLaterFavouritesItemsInteractor> watchLaterItemsInteractorProvider;

  public final Provider<PurchasesFavouriteInteractor> purchasesInteractorProvider;

  public final Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider;

  public final Provider<HistoryFavouritesItemsInteractor> historyInteractorProvider;

  public final Provider<UserSettings> userSettingsProvider;

  /**
   * Despite its name this field is a Provider of ScreenResultProvider, so get() on it yields the
   * ScreenResultProvider that is handed to the presenter.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  /**
   * No argument is checked for null. A null provider is stored as is and fails with a
   * NullPointerException only when get() dereferences it.
   */
  public DownloadsOnboardingScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider,
      Provider<ConnectionAwareResultRetrier> mRequestRetrierProvider,
      Provider<DownloadsOnboardingNavigationInteractor> mNavigationInteractorProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<DownloadsOnboardingRocketInteractor> mRocketInteractorProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<WatchLaterFavouritesItemsInteractor> watchLaterItemsInteractorProvider,
      Provider<PurchasesFavouriteInteractor> purchasesInteractorProvider,
      Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider,
      Provider<HistoryFavouritesItemsInteractor> historyInteractorProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.rocketProvider = rocketProvider;
    this.mBaseScreenDependenciesProvider = mBaseScreenDependenciesProvider;
    this.mRequestRetrierProvider = mRequestRetrierProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.watchLaterItemsInteractorProvider = watchLaterItemsInteractorProvider;
    this.purchasesInteractorProvider = purchasesInteractorProvider;
    this.downloadsCatalogInteractorProvider = downloadsCatalogInteractorProvider;
    this.historyInteractorProvider = historyInteractorProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.screenResultProvider = screenResultProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  /**
   * Builds a new presenter on every call, so two calls return two distinct objects even when the
   * providers return shared dependencies.
   */
  @Override
  public DownloadsOnboardingScreenPresenter get() {
    // Calls the seventeen providers left to right in argument order, so if one throws, the later
    // ones are never asked. All seventeen types differ, so a mismatch with the presenter
    // constructor's parameter order fails at compile time rather than silently.
    return new DownloadsOnboardingScreenPresenter(rocketProvider.get(), mBaseScreenDependenciesProvider.get(), mRequestRetrierProvider.get(), mNavigationInteractorProvider.get(), mResourcesProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mRocketInteractorProvider.get(), mLandingRepositoryProvider.get(), mBillingRepositoryProvider.get(), watchLaterItemsInteractorProvider.get(), purchasesInteractorProvider.get(), downloadsCatalogInteractorProvider.get(), historyInteractorProvider.get(), userSettingsProvider.get(), screenResultProvider.get(), aliveRunnerProvider.get());
  }
}
