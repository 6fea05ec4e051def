/*
 * Dagger factory that assembles ChooseCountryScreenPresenter from the country-screen rocket
 * interactor, the navigator, a screen result provider and a presenter error handler. get() reads
 * all four providers afresh and constructs a new presenter each time, so presenters from separate
 * calls are distinct objects.
 */
package ru.valvonex.client.screensimpl.choosecountry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseCountryScreenPresenter_Factory implements Factory<ChooseCountryScreenPresenter> {
  public final Provider<ChooseCountryRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Holds a Provider wrapping ScreenResultProvider; get() unwraps it once for each presenter it
   * builds.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  private ChooseCountryScreenPresenter_Factory(
      Provider<ChooseCountryRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public ChooseCountryScreenPresenter get() {
    // Argument order follows the presenter constructor: interactor, navigator, screen result
    // provider, then error handler.
    return new ChooseCountryScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  /**
   * Every argument here is a plain Provider, so callers may pass any provider implementation of
   * the matching type.
   */
  public static ChooseCountryScreenPresenter_Factory create(
      Provider<ChooseCountryRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new ChooseCountryScreenPresenter_Factory(rocketInteractorProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
