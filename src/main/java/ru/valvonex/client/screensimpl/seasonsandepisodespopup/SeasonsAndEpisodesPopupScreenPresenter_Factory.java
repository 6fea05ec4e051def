/*
 * Builds SeasonsAndEpisodesPopupScreenPresenter objects from eight providers kept in public final
 * fields. Two of those providers supply types that other factories in this package build,
 * SeasonsAndEpisodesInteractor and SeasonsAndEpisodesPopupRocketInteractor. If those providers are
 * such factories, one get call here triggers a chain of construction down to the episode, watch
 * time and billing repositories. The constructor is private, so create is the sole entry point,
 * and get returns a new presenter on each call.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup;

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
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesInteractor;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesPopupRocketInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SeasonsAndEpisodesPopupScreenPresenter_Factory implements Factory<SeasonsAndEpisodesPopupScreenPresenter> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  /**
   * Supplies the SeasonsAndEpisodesInteractor, whose own factory in this package needs five
   * further providers.
   */
  public final Provider<SeasonsAndEpisodesInteractor> seasonsAndEpisodesInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  /**
   * Distinct from seasonsAndEpisodesInteractorProvider: this one supplies the popup's
   * Rocket-backed interactor, which its own factory builds from a Rocket instance and string
   * resources.
   */
  public final Provider<SeasonsAndEpisodesPopupRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Accepts the providers in the same order as create and the presenter constructor. Nothing is
   * validated, so a null provider surfaces only as a NullPointerException on get.
   */
  private SeasonsAndEpisodesPopupScreenPresenter_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<SeasonsAndEpisodesInteractor> seasonsAndEpisodesInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SeasonsAndEpisodesPopupRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.seasonsAndEpisodesInteractorProvider = seasonsAndEpisodesInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final SeasonsAndEpisodesPopupScreenPresenter get() {
    // Each of the eight providers is asked once per call, in parameter order, and the result is
    // always a new presenter.
    return new SeasonsAndEpisodesPopupScreenPresenter(appStatesGraphProvider.get(), navigatorProvider.get(), prefetcherProvider.get(), seasonsAndEpisodesInteractorProvider.get(), resourcesProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  public static SeasonsAndEpisodesPopupScreenPresenter_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<SeasonsAndEpisodesInteractor> seasonsAndEpisodesInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SeasonsAndEpisodesPopupRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new SeasonsAndEpisodesPopupScreenPresenter_Factory(appStatesGraphProvider, navigatorProvider, prefetcherProvider, seasonsAndEpisodesInteractorProvider, resourcesProvider, rocketInteractorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
