/*
 * Builds PurchaseOptionsScreenPresenter instances for Dagger. The factory stores twelve providers,
 * covering billing, content and season requests, resources, navigation, screen results, rocket
 * reporting, base screen dependencies, the user, purchase actions and purchase parameters. Each
 * get() call resolves all twelve in declaration order and passes them straight to the presenter's
 * constructor. Unlike LogoutInteractor_Factory, there is no static newInstance, so a presenter can
 * only be built from already-resolved values by calling its constructor directly.
 */
package ru.valvonex.client.screensimpl.purchaseoptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsActionsInteractor;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsRocketInteractor;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsScreenNavigationInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchaseOptionsScreenPresenter_Factory implements Factory<PurchaseOptionsScreenPresenter> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ContentRequestInteractor> contentRequestInteractorProvider;

  public final Provider<ResourcesWrapper> resourceWrapperProvider;

  public final Provider<PurchaseOptionsScreenNavigationInteractor> purchaseOptionsScreenNavigationInteractorProvider;

  public final Provider<SeasonInfoInteractor> seasonInfoInteractorProvider;

  public final Provider<Rocket> rocketProvider;

  /**
   * Despite its name, this field is a provider of ScreenResultProvider; its get() returns the
   * dependency itself.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PurchaseOptionsRocketInteractor> purchaseOptionsRocketInteractorProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PurchaseOptionsActionsInteractor> purchaseOptionsActionsInteractorProvider;

  /**
   * PurchaseParams comes from a provider like the other dependencies, so each presenter receives
   * whatever parameters are bound when get() runs, rather than values captured when this factory
   * was built.
   */
  public final Provider<PurchaseParams> purchaseParamsProvider;

  /**
   * Stores the twelve providers without calling them, so no dependency is created until the first
   * get(). The parameter order is the order Dagger passes them in, and it matches the order used
   * in get().
   */
  public PurchaseOptionsScreenPresenter_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<ContentRequestInteractor> contentRequestInteractorProvider,
      Provider<ResourcesWrapper> resourceWrapperProvider,
      Provider<PurchaseOptionsScreenNavigationInteractor> purchaseOptionsScreenNavigationInteractorProvider,
      Provider<SeasonInfoInteractor> seasonInfoInteractorProvider,
      Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PurchaseOptionsRocketInteractor> purchaseOptionsRocketInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UserController> userControllerProvider,
      Provider<PurchaseOptionsActionsInteractor> purchaseOptionsActionsInteractorProvider,
      Provider<PurchaseParams> purchaseParamsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contentRequestInteractorProvider = contentRequestInteractorProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.purchaseOptionsScreenNavigationInteractorProvider = purchaseOptionsScreenNavigationInteractorProvider;
    this.seasonInfoInteractorProvider = seasonInfoInteractorProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.purchaseOptionsRocketInteractorProvider = purchaseOptionsRocketInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.userControllerProvider = userControllerProvider;
    this.purchaseOptionsActionsInteractorProvider = purchaseOptionsActionsInteractorProvider;
    this.purchaseParamsProvider = purchaseParamsProvider;
  }

  @Override
  public PurchaseOptionsScreenPresenter get() {
    // Nothing is cached, so every call builds a fresh presenter, and whether two presenters share
    // a dependency depends only on its provider's binding. If any provider throws, no presenter is
    // built. Each provider is asked exactly once per call, in the order the constructor expects
    // its arguments.
    return new PurchaseOptionsScreenPresenter(billingRepositoryProvider.get(), contentRequestInteractorProvider.get(), resourceWrapperProvider.get(), purchaseOptionsScreenNavigationInteractorProvider.get(), seasonInfoInteractorProvider.get(), rocketProvider.get(), screenResultProvider.get(), purchaseOptionsRocketInteractorProvider.get(), baseScreenDependenciesProvider.get(), userControllerProvider.get(), purchaseOptionsActionsInteractorProvider.get(), purchaseParamsProvider.get());
  }
}
