/*
 * Builds SuperVpkFullScreenScreenPresenter objects for Dagger from six providers. The static
 * create method wraps the providers in a factory. Each get call then draws one value from every
 * provider and passes them to the presenter constructor. The factory keeps no presenter of its
 * own, so every get returns a newly constructed one.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.supervpkfullscreen.interactor.SuperVpkFullScreenRocketInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuperVpkFullScreenScreenPresenter_Factory implements Factory<SuperVpkFullScreenScreenPresenter> {
  // Each provider is stored as passed and read only inside get, so whether presenters share a
  // dependency depends on what that provider returns.
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<SuperVpkFullScreenRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Private, so create is the only way to obtain a factory; no provider is checked for null here,
  // so a null one fails with a NullPointerException only when get dereferences it.
  private SuperVpkFullScreenScreenPresenter_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<SuperVpkFullScreenRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final SuperVpkFullScreenScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // app states graph first and error handler last. If one of them throws, the later ones are not
    // called and no presenter is returned. Two get calls mean two presenters and twelve provider
    // lookups.
    return new SuperVpkFullScreenScreenPresenter(appStatesGraphProvider.get(), navigatorProvider.get(), prefetcherProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  // Parameters follow the same order as the presenter's constructor arguments used in get.
  public static SuperVpkFullScreenScreenPresenter_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<SuperVpkFullScreenRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new SuperVpkFullScreenScreenPresenter_Factory(appStatesGraphProvider, navigatorProvider, prefetcherProvider, rocketInteractorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
