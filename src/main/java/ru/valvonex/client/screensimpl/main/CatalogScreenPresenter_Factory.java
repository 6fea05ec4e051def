/*
 * Builds CatalogScreenPresenter for dependency injection by holding one Provider per constructor
 * dependency and resolving them in get() each time a presenter is requested. A single
 * PagesInteractor provider fills all four page slots, films, serials, cartoons and TV channels,
 * through four separate get() calls in that order.
 */
package ru.valvonex.client.screensimpl.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.main.interactor.CatalogTabSectionRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class CatalogScreenPresenter_Factory implements Factory<CatalogScreenPresenter> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<CatalogTabSectionRocketInteractor> catalogTabSectionRocketInteractorProvider;

  /**
   * Shared source for every page interactor; whether its four get() results are distinct objects
   * depends on how the binding is scoped.
   */
  private final Provider<PagesInteractor> pagesInteractorProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * Supplies the version-info runner that the presenter subscribes to in onInited to decide
   * whether the TV-channel tab is shown.
   */
  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public CatalogScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<CatalogTabSectionRocketInteractor> catalogTabSectionRocketInteractorProvider,
      Provider<PagesInteractor> pagesInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.catalogTabSectionRocketInteractorProvider = catalogTabSectionRocketInteractorProvider;
    this.pagesInteractorProvider = pagesInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.userControllerProvider = userControllerProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public CatalogScreenPresenter get() {
    // Each call builds a new presenter and pulls values from every provider; argument order must
    // match the presenter constructor, with the page interactor provider used for the films,
    // serials, cartoons and TV-channel parameters in turn.
    return new CatalogScreenPresenter(rocketProvider.get(), screenResultProvider.get(), safeShowAdultContentInteractorProvider.get(), stringResourceWrapperProvider.get(), catalogTabSectionRocketInteractorProvider.get(), pagesInteractorProvider.get(), pagesInteractorProvider.get(), pagesInteractorProvider.get(), pagesInteractorProvider.get(), baseScreenDependenciesProvider.get(), userControllerProvider.get(), versionInfoProvider.get());
  }
}
