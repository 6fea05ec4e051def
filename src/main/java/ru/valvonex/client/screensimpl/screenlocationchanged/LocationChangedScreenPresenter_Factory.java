/*
 * Assembles a LocationChangedScreenPresenter from five providers: the screen's rocket interactor,
 * a Navigator, string resources, a ScreenResultProvider and a PresenterErrorHandler. The
 * constructor keeps the providers unresolved in final fields, so dependencies are looked up
 * lazily, once per get() call. The factory never keeps a built presenter, so a caller that needs
 * one shared instance must hold on to the first result itself.
 */
package ru.valvonex.client.screensimpl.screenlocationchanged;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationChangedScreenPresenter_Factory implements Factory<LocationChangedScreenPresenter> {
  public final Provider<LocationChangedRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public LocationChangedScreenPresenter_Factory(Provider<LocationChangedRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  /**
   * The five lookups run left to right in constructor-parameter order, and their results go
   * straight into a fresh presenter. A provider that throws stops construction before the later
   * providers are asked.
   */
  @Override
  public LocationChangedScreenPresenter get() {
    return new LocationChangedScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
