/*
 * Builds RateAppPopupComposeScreenPresenter instances for Dagger from seven providers: build
 * configuration, app rating, navigation, the chat controller, the rate-app interactor, error
 * handling and screen results. create keeps the providers in final fields, and each get call reads
 * every one of them once to construct a new presenter. The factory keeps no other state.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.AppRater;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppRocketInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateAppPopupComposeScreenPresenter_Factory implements Factory<RateAppPopupComposeScreenPresenter> {
  // Set once in the constructor and read only by get, so this provider is not queried until a
  // presenter is requested.
  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<AppRater> appRaterProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ZenvirenChatController> zenvirenChatControllerProvider;

  public final Provider<RateAppRocketInteractor> rocketInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  // Performs no checks, so null providers are accepted here and fail only when get calls them.
  private RateAppPopupComposeScreenPresenter_Factory(
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<AppRater> appRaterProvider, Provider<Navigator> navigatorProvider,
      Provider<ZenvirenChatController> zenvirenChatControllerProvider,
      Provider<RateAppRocketInteractor> rocketInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.appRaterProvider = appRaterProvider;
    this.navigatorProvider = navigatorProvider;
    this.zenvirenChatControllerProvider = zenvirenChatControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public RateAppPopupComposeScreenPresenter get() {
    // Argument order must match the presenter constructor: build configuration, rater, navigator,
    // chat controller, interactor, error handler, then screen result provider. Each get returns a
    // separate presenter; whether the dependencies inside it are shared depends on what the
    // providers return.
    return new RateAppPopupComposeScreenPresenter(appBuildConfigurationProvider.get(), appRaterProvider.get(), navigatorProvider.get(), zenvirenChatControllerProvider.get(), rocketInteractorProvider.get(), presenterErrorHandlerProvider.get(), screenResultProvider.get());
  }

  // The only public way to obtain this factory. Parameters are forwarded unchanged and in the same
  // order.
  public static RateAppPopupComposeScreenPresenter_Factory create(
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<AppRater> appRaterProvider, Provider<Navigator> navigatorProvider,
      Provider<ZenvirenChatController> zenvirenChatControllerProvider,
      Provider<RateAppRocketInteractor> rocketInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    return new RateAppPopupComposeScreenPresenter_Factory(appBuildConfigurationProvider, appRaterProvider, navigatorProvider, zenvirenChatControllerProvider, rocketInteractorProvider, presenterErrorHandlerProvider, screenResultProvider);
  }
}
