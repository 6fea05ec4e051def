/*
 * Builds SelectLanguagePresenter objects for Dagger from five providers: navigation, screen
 * results, the select-language rocket interactor, resources and error handling. The constructor
 * only keeps the providers. get() resolves each one and hands the results to a new presenter, so
 * every call yields a separate presenter.
 */
package ru.valvonex.client.screensimpl.profile.selectlanguage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectLanguagePresenter_Factory implements Factory<SelectLanguagePresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * The rocket interactor arrives through a provider like the other dependencies. Whether
   * presenters share one instance is decided by that binding, not by this factory.
   */
  public final Provider<SelectLanguageRocketInteractor> screenRocketInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public SelectLanguagePresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<SelectLanguageRocketInteractor> screenRocketInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.screenRocketInteractorProvider = screenRocketInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public SelectLanguagePresenter get() {
    // The argument order matches the presenter constructor: navigator, screen result provider,
    // rocket interactor, resources wrapper, error handler. The providers are called in that same
    // left-to-right order.
    return new SelectLanguagePresenter(navigatorProvider.get(), screenResultProvider.get(), screenRocketInteractorProvider.get(), resourcesWrapperProvider.get(), presenterErrorHandlerProvider.get());
  }
}
