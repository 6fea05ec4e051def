/*
 * Produces GoToDownloadsScreenPresenter instances and resolves five dependencies only when get()
 * is called: the downloads rocket interactor, navigator, strings, screen-result provider and error
 * handler. Unlike the VPN-forbidden presenter factory it takes no country repository, so the two
 * presenter constructors are not interchangeable.
 */
package ru.valvonex.client.screensimpl.screengotodownloads;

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
public final class GoToDownloadsScreenPresenter_Factory implements Factory<GoToDownloadsScreenPresenter> {
  public final Provider<GoToDownloadsRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Only keeps references; no provider is invoked here, so constructing the factory is cheap and
   * cannot fail on an unresolvable dependency.
   */
  public GoToDownloadsScreenPresenter_Factory(
      Provider<GoToDownloadsRocketInteractor> rocketInteractorProvider,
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
   * Each call builds a separate presenter; arguments are passed by position, so any reordering of
   * the constructor parameters must be mirrored here.
   */
  @Override
  public final GoToDownloadsScreenPresenter get() {
    return new GoToDownloadsScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
