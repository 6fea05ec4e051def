/*
 * Assembles VibeSearchScreenPresenter for the Dagger graph from seventeen providers. create stores
 * them, and each get() resolves all of them and calls the presenter constructor with the results.
 * The presenter receives a VibeSearchRocketInteractor together with its own VibeStateController
 * and LiveSearchInteractor, the same types that VibeSearchRocketInteractor_Factory injects.
 * Whether presenter and rocket interactor work on one controller instance is therefore decided by
 * the providers wired in, not by this class.
 */
package ru.valvonex.client.screensimpl.vibesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screensimpl.vibesearch.interactor.LiveSearchInteractor;
import ru.valvonex.client.screensimpl.vibesearch.interactor.LiveSearchRecommendationsInteractor;
import ru.valvonex.client.screensimpl.vibesearch.interactor.PopularSearchInteractor;
import ru.valvonex.client.screensimpl.vibesearch.interactor.VibeInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VibeSearchScreenPresenter_Factory implements Factory<VibeSearchScreenPresenter> {
  /**
   * The interactor built here is itself handed a VibeStateController and a LiveSearchInteractor.
   * The presenter gets its own from the providers below, and they are one object only if those
   * providers return the same instance.
   */
  public final Provider<VibeSearchRocketInteractor> rocketInteractorProvider;

  public final Provider<LiveSearchInteractor> liveSearchInteractorProvider;

  public final Provider<LiveSearchRecommendationsInteractor> liveSearchRecommendationsInteractorProvider;

  public final Provider<PopularSearchInteractor> popularSearchInteractorProvider;

  public final Provider<VibeInteractor> vibeInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Named without the Provider suffix, but like every field here it is a Provider and is only
   * queried inside get().
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<VibeStateController> vibeStateControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * A provider of ScreenResultProvider, read once per get() like the others.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Parameters are stored unchanged and in the order create receives them, which is also the order
   * get() passes their values on.
   */
  private VibeSearchScreenPresenter_Factory(
      Provider<VibeSearchRocketInteractor> rocketInteractorProvider,
      Provider<LiveSearchInteractor> liveSearchInteractorProvider,
      Provider<LiveSearchRecommendationsInteractor> liveSearchRecommendationsInteractorProvider,
      Provider<PopularSearchInteractor> popularSearchInteractorProvider,
      Provider<VibeInteractor> vibeInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TimeProvider> timeProvider, Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<VibeStateController> vibeStateControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // The assignments have no ordering dependency, and the fields are final, so the providers
    // cannot be replaced after construction.
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.liveSearchInteractorProvider = liveSearchInteractorProvider;
    this.liveSearchRecommendationsInteractorProvider = liveSearchRecommendationsInteractorProvider;
    this.popularSearchInteractorProvider = popularSearchInteractorProvider;
    this.vibeInteractorProvider = vibeInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.timeProvider = timeProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.vibeStateControllerProvider = vibeStateControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public VibeSearchScreenPresenter get() {
    // Each call resolves all seventeen providers left to right and builds a new presenter. Every
    // parameter has a distinct type, so a misordered argument fails to compile. Adding a
    // dependency means updating the field, constructor, create and this call together.
    return new VibeSearchScreenPresenter(rocketInteractorProvider.get(), liveSearchInteractorProvider.get(), liveSearchRecommendationsInteractorProvider.get(), popularSearchInteractorProvider.get(), vibeInteractorProvider.get(), stringsProvider.get(), navigatorProvider.get(), resourcesProvider.get(), subscriptionControllerProvider.get(), timeProvider.get(), embeddedPlayerProvider.get(), abTestsManagerProvider.get(), vibeStateControllerProvider.get(), userControllerProvider.get(), appStatesGraphProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  /**
   * Performs no null checks; a null provider is stored and fails only when get() calls it.
   */
  public static VibeSearchScreenPresenter_Factory create(
      Provider<VibeSearchRocketInteractor> rocketInteractorProvider,
      Provider<LiveSearchInteractor> liveSearchInteractorProvider,
      Provider<LiveSearchRecommendationsInteractor> liveSearchRecommendationsInteractorProvider,
      Provider<PopularSearchInteractor> popularSearchInteractorProvider,
      Provider<VibeInteractor> vibeInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TimeProvider> timeProvider, Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<VibeStateController> vibeStateControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // The argument list mirrors the private constructor one to one.
    return new VibeSearchScreenPresenter_Factory(rocketInteractorProvider, liveSearchInteractorProvider, liveSearchRecommendationsInteractorProvider, popularSearchInteractorProvider, vibeInteractorProvider, stringsProvider, navigatorProvider, resourcesProvider, subscriptionControllerProvider, timeProvider, embeddedPlayerProvider, abTestsManagerProvider, vibeStateControllerProvider, userControllerProvider, appStatesGraphProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
