/*
 * Builds WhoIsWatchingPresenter objects for Dagger dependency injection. The constructor, or the
 * static create method, stores eight providers. Each get call then asks every provider for one
 * value in a fixed order and passes the results to newInstance, which calls the presenter
 * constructor. The stored providers are the only state kept between calls. Whether two presenters
 * share a dependency therefore depends on what each provider returns, not on this class.
 */
package ru.valvonex.client.screensimpl.whosiwatching;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.whosiwatching.interactor.WhoIsWatchingNavigationInteractor;
import ru.valvonex.client.screensimpl.whosiwatching.interactor.WhoIsWatchingRocketInteractor;
import ru.valvonex.rocket.Rocket;

/**
 * Implements Dagger's Factory, so callers see it as a Provider of WhoIsWatchingPresenter and can
 * defer creation until get is called.
 */
public final class WhoIsWatchingPresenter_Factory implements Factory<WhoIsWatchingPresenter> {
  /**
   * The providers are kept unresolved. None of them is asked for a value until get runs.
   */
  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<BaseScreenDependencies> dependenciesProvider;

  private final Provider<WhoIsWatchingNavigationInteractor> navigationInteractorProvider;

  private final Provider<ProfilesInteractor> profilesInteractorProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<WhoIsWatchingRocketInteractor> rocketInteractorProvider;

  private final Provider<AppBuildConfiguration> configurationProvider;

  public WhoIsWatchingPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> dependenciesProvider,
      Provider<WhoIsWatchingNavigationInteractor> navigationInteractorProvider,
      Provider<ProfilesInteractor> profilesInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<WhoIsWatchingRocketInteractor> rocketInteractorProvider,
      Provider<AppBuildConfiguration> configurationProvider) {
    // The constructor does no null checks. A null provider only fails, with a
    // NullPointerException, when get first dereferences it.
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public WhoIsWatchingPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. Their
    // order must match the parameter order of newInstance, since two parameters with compatible
    // types in swapped positions would still compile.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), dependenciesProvider.get(), navigationInteractorProvider.get(), profilesInteractorProvider.get(), userControllerProvider.get(), rocketInteractorProvider.get(), configurationProvider.get());
  }

  /**
   * Gives the same result as the constructor through a static method. Each call returns a new
   * factory around the given providers.
   */
  public static WhoIsWatchingPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> dependenciesProvider,
      Provider<WhoIsWatchingNavigationInteractor> navigationInteractorProvider,
      Provider<ProfilesInteractor> profilesInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<WhoIsWatchingRocketInteractor> rocketInteractorProvider,
      Provider<AppBuildConfiguration> configurationProvider) {
    return new WhoIsWatchingPresenter_Factory(rocketProvider, screenResultProvider, dependenciesProvider, navigationInteractorProvider, profilesInteractorProvider, userControllerProvider, rocketInteractorProvider, configurationProvider);
  }

  /**
   * Lets a caller pass values it has already resolved, skipping the providers entirely. The
   * parameters are forwarded unchanged and in the same order to the presenter constructor.
   */
  public static WhoIsWatchingPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies dependencies,
      WhoIsWatchingNavigationInteractor navigationInteractor,
      ProfilesInteractor profilesInteractor, UserController userController,
      WhoIsWatchingRocketInteractor rocketInteractor, AppBuildConfiguration configuration) {
    return new WhoIsWatchingPresenter(rocket, screenResultProvider, dependencies, navigationInteractor, profilesInteractor, userController, rocketInteractor, configuration);
  }
}
