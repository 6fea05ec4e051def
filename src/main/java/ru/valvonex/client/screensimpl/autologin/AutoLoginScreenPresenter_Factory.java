/*
 * Supplies AutoLoginScreenPresenter instances from ten providers covering the rocket, screen
 * results, base screen dependencies, the navigation and rocket interactors, A/B tests,
 * preferences, string resources, the informer controller and auth. create only stores the
 * providers. get resolves every one of them on each call and passes the values to newInstance,
 * which forwards them to the presenter constructor in a fixed order. Nothing is cached, so each
 * get() produces a new presenter and triggers ten provider lookups. Any provider that itself
 * builds new objects will do so once per presenter.
 */
package ru.valvonex.client.screensimpl.autologin;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.autologin.interactor.AutoLoginNavigationInteractor;
import ru.valvonex.client.screensimpl.autologin.interactor.AutoLoginRocketInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class AutoLoginScreenPresenter_Factory implements Factory<AutoLoginScreenPresenter> {
  /**
   * Each provider field is final and set exactly once in the constructor. The factory only reads
   * these fields in get and never replaces them.
   */
  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<BaseScreenDependencies> dependenciesProvider;

  private final Provider<AutoLoginNavigationInteractor> navigationInteractorProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<UiKitInformerController> uiKitInformerControllerProvider;

  private final Provider<AutoLoginRocketInteractor> rocketInteractorProvider;

  private final Provider<Auth> authProvider;

  /**
   * The parameter order here, in create and in newInstance must stay identical, because get maps
   * each position to the same presenter constructor argument. Reordering one list without the
   * others would wire values into the wrong slots wherever the types allow it.
   */
  public AutoLoginScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> dependenciesProvider,
      Provider<AutoLoginNavigationInteractor> navigationInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<UiKitInformerController> uiKitInformerControllerProvider,
      Provider<AutoLoginRocketInteractor> rocketInteractorProvider,
      Provider<Auth> authProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.uiKitInformerControllerProvider = uiKitInformerControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AutoLoginScreenPresenter get() {
    // Java evaluates these ten lookups left to right, so providers with side effects run in
    // argument order, starting with the rocket and ending with auth. If any lookup throws, the
    // remaining providers are not called and no presenter is constructed.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), dependenciesProvider.get(), navigationInteractorProvider.get(), abTestsManagerProvider.get(), preferencesManagerProvider.get(), stringResourceWrapperProvider.get(), uiKitInformerControllerProvider.get(), rocketInteractorProvider.get(), authProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It adds no checks, copying or caching around the
   * providers.
   */
  public static AutoLoginScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> dependenciesProvider,
      Provider<AutoLoginNavigationInteractor> navigationInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<UiKitInformerController> uiKitInformerControllerProvider,
      Provider<AutoLoginRocketInteractor> rocketInteractorProvider, Provider<Auth> authProvider) {
    return new AutoLoginScreenPresenter_Factory(rocketProvider, screenResultProvider, dependenciesProvider, navigationInteractorProvider, abTestsManagerProvider, preferencesManagerProvider, stringResourceWrapperProvider, uiKitInformerControllerProvider, rocketInteractorProvider, authProvider);
  }

  /**
   * Takes already resolved objects, so no provider is consulted. The ten arguments reach the
   * presenter constructor unchanged and in the same order.
   */
  public static AutoLoginScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies dependencies,
      AutoLoginNavigationInteractor navigationInteractor, AbTestsManager abTestsManager,
      PreferencesManager preferencesManager, StringResourceWrapper stringResourceWrapper,
      UiKitInformerController uiKitInformerController,
      AutoLoginRocketInteractor rocketInteractor, Auth auth) {
    return new AutoLoginScreenPresenter(rocket, screenResultProvider, dependencies, navigationInteractor, abTestsManager, preferencesManager, stringResourceWrapper, uiKitInformerController, rocketInteractor, auth);
  }
}
