/*
 * Builds DeviceLimiterResultScreenPresenter objects from five Providers stored at construction:
 * the rocket interactor, navigator, string wrapper, screen result provider and error handler. Each
 * get() call pulls one value from every Provider and passes them to the presenter constructor in
 * that fixed order, so every call yields a new presenter.
 */
package ru.valvonex.client.screensimpl.screendevicelimiterresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceLimiterResultScreenPresenter_Factory implements
    Factory {
  /**
   * Kept unresolved, so each presenter gets whatever the Provider yields when the presenter is
   * created, not when the factory is built.
   */
  public final Provider<DeviceLimiterResultRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public DeviceLimiterResultScreenPresenter_Factory(
      Provider<DeviceLimiterResultRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Only stores the Providers and does no null checks. A null Provider shows up later as a
    // NullPointerException in get().
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the Providers are queried in this order. If one
    // throws, later ones are not called and no presenter is returned.
    return new DeviceLimiterResultScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(),
        stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
