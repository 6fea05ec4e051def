/*
 * Dagger factory for SportStubScreenPresenter. Its six providers supply string resources, the
 * UserController, this package's PageInteractor, Rocket, the screen result provider and base
 * screen dependencies, and the constructor only stores them. get resolves all six at call time and
 * forwards them to newInstance, which invokes the presenter constructor, so every get produces a
 * separate presenter. create is a static equivalent of the constructor, and newInstance lets
 * callers with resolved dependencies skip the providers.
 */
package ru.valvonex.client.screensimpl.sportstub;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@SuppressWarnings("unchecked")
public final class SportStubScreenPresenter_Factory implements Factory<SportStubScreenPresenter> {
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * The PageInteractor here is the one from this package, which PageInteractor_Factory in the same
   * package can supply.
   */
  private final Provider<PageInteractor> pageInteractorProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProviderProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public SportStubScreenPresenter_Factory(Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<UserController> userControllerProvider,
      Provider<PageInteractor> pageInteractorProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProviderProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.userControllerProvider = userControllerProvider;
    this.pageInteractorProvider = pageInteractorProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProviderProvider = screenResultProviderProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public SportStubScreenPresenter get() {
    // Argument order mirrors the presenter constructor; the six types are distinct, so a swap
    // fails to compile.
    return newInstance(stringResourceWrapperProvider.get(), userControllerProvider.get(), pageInteractorProvider.get(), rocketProvider.get(), screenResultProviderProvider.get(), baseScreenDependenciesProvider.get());
  }

  public static SportStubScreenPresenter_Factory create(
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<UserController> userControllerProvider,
      Provider<PageInteractor> pageInteractorProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProviderProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    return new SportStubScreenPresenter_Factory(stringResourceWrapperProvider, userControllerProvider, pageInteractorProvider, rocketProvider, screenResultProviderProvider, baseScreenDependenciesProvider);
  }

  public static SportStubScreenPresenter newInstance(StringResourceWrapper stringResourceWrapper,
      UserController userController, PageInteractor pageInteractor, Rocket rocket,
      ScreenResultProvider screenResultProvider,
      BaseScreenDependencies baseScreenDependencies) {
    // Direct construction path; the caller must supply every dependency already resolved.
    return new SportStubScreenPresenter(stringResourceWrapper, userController, pageInteractor, rocket, screenResultProvider, baseScreenDependencies);
  }
}
