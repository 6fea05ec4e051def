/*
 * Constructs SvpkFullScreenWithVideoScreenPresenter objects from seven providers, including the
 * rocket interactor, the embedded player and the resources wrapper. create stores the providers in
 * a factory, and each get resolves every provider once and hands the results, in order, to the
 * presenter constructor. Nothing is cached, so two get calls yield two separate presenters, each
 * built from whatever its providers returned at that moment.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.EmbeddedPlayer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SvpkFullScreenWithVideoScreenPresenter_Factory implements Factory<SvpkFullScreenWithVideoScreenPresenter> {
  // All seven providers are held as passed and are called only in get, never while the factory is
  // being built.
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<SvpkFullScreenWithVideoRocketInteractor> rocketInteractorProvider;

  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Reachable only through create; it performs no null checks, so a null provider surfaces only
  // when get dereferences it.
  private SvpkFullScreenWithVideoScreenPresenter_Factory(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SvpkFullScreenWithVideoRocketInteractor> rocketInteractorProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final SvpkFullScreenWithVideoScreenPresenter get() {
    // Arguments are evaluated left to right, so resources are resolved first and the error handler
    // last. If any provider throws, the ones after it are not called and no presenter is produced.
    return new SvpkFullScreenWithVideoScreenPresenter(resourcesProvider.get(), rocketInteractorProvider.get(), embeddedPlayerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  // Parameter order mirrors the constructor and the presenter's argument list in get.
  public static SvpkFullScreenWithVideoScreenPresenter_Factory create(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SvpkFullScreenWithVideoRocketInteractor> rocketInteractorProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new SvpkFullScreenWithVideoScreenPresenter_Factory(resourcesProvider, rocketInteractorProvider, embeddedPlayerProvider, appStatesGraphProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
