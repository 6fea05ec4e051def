/*
 * Dagger factory for SportScreenPresenter. The constructor only stores six providers: pages
 * interactor, string resources, adult-content interactor, Rocket, screen result provider and base
 * screen dependencies. Nothing is resolved until get, which pulls one value from each provider and
 * hands them to newInstance in that fixed order, so each get constructs a new presenter. The
 * static create builds a factory from the same providers, and newInstance is the direct path when
 * the dependencies are already resolved.
 */
package ru.valvonex.client.screensimpl.sport;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.pages.interactor.old.PagesInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@SuppressWarnings("unchecked")
public final class SportScreenPresenter_Factory implements Factory<SportScreenPresenter> {
  /**
   * Providers are kept instead of values so that resolution happens on each get call and not when
   * the factory is built.
   */
  private final Provider<PagesInteractor> pagesInteractorProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProviderProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public SportScreenPresenter_Factory(Provider<PagesInteractor> pagesInteractorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
      Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProviderProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.pagesInteractorProvider = pagesInteractorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProviderProvider = screenResultProviderProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public SportScreenPresenter get() {
    // Arguments follow the presenter constructor's parameter order. All six types differ, so a
    // reordering fails to compile instead of silently mixing dependencies.
    return newInstance(pagesInteractorProvider.get(), stringResourceWrapperProvider.get(), safeShowAdultContentInteractorProvider.get(), rocketProvider.get(), screenResultProviderProvider.get(), baseScreenDependenciesProvider.get());
  }

  public static SportScreenPresenter_Factory create(Provider<PagesInteractor> pagesInteractorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
      Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProviderProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    return new SportScreenPresenter_Factory(pagesInteractorProvider, stringResourceWrapperProvider, safeShowAdultContentInteractorProvider, rocketProvider, screenResultProviderProvider, baseScreenDependenciesProvider);
  }

  public static SportScreenPresenter newInstance(PagesInteractor pagesInteractor,
      StringResourceWrapper stringResourceWrapper,
      SafeShowAdultContentInteractor safeShowAdultContentInteractor, Rocket rocket,
      ScreenResultProvider screenResultProvider,
      BaseScreenDependencies baseScreenDependencies) {
    // Builds the presenter directly from resolved dependencies, with no provider involved.
    return new SportScreenPresenter(pagesInteractor, stringResourceWrapper, safeShowAdultContentInteractor, rocket, screenResultProvider, baseScreenDependencies);
  }
}
