/*
 * Creates RemoveAllDownloadsScreenPresenter instances for the Dagger graph from five providers:
 * the screen's rocket interactor, a navigator, string resources, a screen result provider and a
 * presenter error handler. The providers are only stored at construction and are resolved on each
 * get() call.
 */
package ru.valvonex.client.screensimpl.screenremovealldownloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveAllDownloadsScreenPresenter_Factory implements Factory<RemoveAllDownloadsScreenPresenter> {
  /**
   * The rocket interactor also arrives through a provider, so each presenter gets whatever
   * instance that provider's binding yields, which may be a new one on every call.
   */
  public final Provider<RemoveAllDownloadsRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public RemoveAllDownloadsScreenPresenter_Factory(
      Provider<RemoveAllDownloadsRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public RemoveAllDownloadsScreenPresenter get() {
    // Arguments are resolved left to right and passed in the order of the presenter constructor.
    // No result is cached, so each call yields a distinct presenter.
    return new RemoveAllDownloadsScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
