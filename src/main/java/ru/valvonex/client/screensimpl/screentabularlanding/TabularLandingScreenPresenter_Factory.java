/*
 * Builds TabularLandingScreenPresenter for Dagger: it holds one javax.inject Provider per
 * constructor argument and, on each get(), resolves all of them and passes the values to the
 * presenter constructor. create wraps a set of providers in a new factory, while newInstance
 * builds the presenter from values already resolved, so the container can use either form. The
 * argument order in get, create and newInstance matches the presenter constructor, from Rocket
 * through AbTestsManager, and must stay aligned with it.
 */
package ru.valvonex.client.screensimpl.screentabularlanding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.groot.LandingRocketInteractor;
import ru.valvonex.client.screensimpl.screentabularlanding.interactor.TabularLandingNavigationInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TabularLandingScreenPresenter_Factory implements Factory<TabularLandingScreenPresenter> {
  // Each provider field is assigned once in the constructor and read again on every get(), so
  // nothing is resolved while the factory is being set up.
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider;

  public final Provider<TabularLandingNavigationInteractor> navigationInteractorProvider;

  public final Provider<LandingRocketInteractor> rocketInteractorProvider;

  public final Provider<LandingInteractor> landingInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<Auth> authProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  // Stores the eleven providers without calling any of them, so no dependency is created until
  // get() runs.
  public TabularLandingScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider,
      Provider<TabularLandingNavigationInteractor> navigationInteractorProvider,
      Provider<LandingRocketInteractor> rocketInteractorProvider,
      Provider<LandingInteractor> landingInteractorProvider,
      Provider<UserController> userControllerProvider, Provider<Auth> authProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.stringsProvider = stringsProvider;
    this.purchaseOptionsInteractorProvider = purchaseOptionsInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.landingInteractorProvider = landingInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.authProvider = authProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public TabularLandingScreenPresenter get() {
    // Every call resolves all eleven providers and constructs a new presenter through newInstance;
    // whether the resolved dependencies are shared between presenters depends on how each provider
    // is bound, not on this method.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), stringsProvider.get(), purchaseOptionsInteractorProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), landingInteractorProvider.get(), userControllerProvider.get(), authProvider.get(), abTestsManagerProvider.get());
  }

  // Static entry point that does the same as the constructor, taking the same eleven providers in
  // the same order and returning a new factory.
  public static TabularLandingScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider,
      Provider<TabularLandingNavigationInteractor> navigationInteractorProvider,
      Provider<LandingRocketInteractor> rocketInteractorProvider,
      Provider<LandingInteractor> landingInteractorProvider,
      Provider<UserController> userControllerProvider, Provider<Auth> authProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new TabularLandingScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, stringsProvider, purchaseOptionsInteractorProvider, navigationInteractorProvider, rocketInteractorProvider, landingInteractorProvider, userControllerProvider, authProvider, abTestsManagerProvider);
  }

  // Takes dependencies that are already resolved and calls the presenter's @Inject constructor
  // directly, so a caller that holds the values needs no providers at all.
  public static TabularLandingScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies baseScreenDependencies,
      StringResourceWrapper strings, PurchaseOptionsInteractor purchaseOptionsInteractor,
      TabularLandingNavigationInteractor navigationInteractor, LandingRocketInteractor rocketInteractor,
      LandingInteractor landingInteractor, UserController userController, Auth auth,
      AbTestsManager abTestsManager) {
    return new TabularLandingScreenPresenter(rocket, screenResultProvider, baseScreenDependencies, strings, purchaseOptionsInteractor, navigationInteractor, rocketInteractor, landingInteractor, userController, auth, abTestsManager);
  }
}
