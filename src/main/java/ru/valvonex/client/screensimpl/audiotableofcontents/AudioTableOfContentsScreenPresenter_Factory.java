/*
 * Assembles an AudioTableOfContentsScreenPresenter from twelve providers. create() captures the
 * providers without resolving any of them. get() resolves all twelve in one pass and passes the
 * results, in constructor order, to a new presenter. The factory holds no other state and caches
 * nothing, so each get() builds a separate presenter. Any exception from a provider is thrown out
 * of get() before the presenter exists.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator;
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.AudioContentsInteractor;
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.AudioTableOfContentsRocketInteractor;
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.LandingInteractor;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioTableOfContentsScreenPresenter_Factory implements Factory<AudioTableOfContentsScreenPresenter> {
  /**
   * Each field holds one constructor dependency. The fields are public final and are set once, in
   * the private constructor.
   */
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AudioContentsInteractor> audioContentsInteractorProvider;

  public final Provider<LandingInteractor> landingInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AudioTableOfContentsRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AudioPlaybackDataMediator> audioPlaybackDataMediatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  /**
   * Private so that instances come only from create(). Each provider is assigned to its field
   * without validation, so a null provider is only noticed when get() calls it.
   */
  private AudioTableOfContentsScreenPresenter_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AudioContentsInteractor> audioContentsInteractorProvider,
      Provider<LandingInteractor> landingInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AudioTableOfContentsRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AudioPlaybackDataMediator> audioPlaybackDataMediatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.audioContentsInteractorProvider = audioContentsInteractorProvider;
    this.landingInteractorProvider = landingInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.audioPlaybackDataMediatorProvider = audioPlaybackDataMediatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.embeddedPlayerOrientationHelperProvider = embeddedPlayerOrientationHelperProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  /**
   * Every call constructs a new presenter, so a caller that needs a single instance has to keep
   * the result itself.
   */
  @Override
  public AudioTableOfContentsScreenPresenter get() {
    // The providers are called left to right in the presenter constructor's parameter order. For
    // example, the fifth value comes from rocketInteractorProvider and fills the fifth parameter,
    // and the ninth comes from screenResultProvider. Only type checking guards this order. All
    // twelve types differ, so a misplaced argument fails to compile rather than silently swapping
    // dependencies.
    return new AudioTableOfContentsScreenPresenter(appStatesGraphProvider.get(), audioContentsInteractorProvider.get(), landingInteractorProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get(), audioPlaybackDataMediatorProvider.get(), screenResultProvider.get(), embeddedPlayerOrientationHelperProvider.get(), presenterErrorHandlerProvider.get(), aliveRunnerProvider.get());
  }

  /**
   * Static entry point that takes the same twelve providers in the same order as the constructor
   * and forwards them unchanged. Nothing is resolved until get() runs, so a provider only needs to
   * be able to supply its value by the time get() is called.
   */
  public static AudioTableOfContentsScreenPresenter_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AudioContentsInteractor> audioContentsInteractorProvider,
      Provider<LandingInteractor> landingInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AudioTableOfContentsRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AudioPlaybackDataMediator> audioPlaybackDataMediatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    return new AudioTableOfContentsScreenPresenter_Factory(appStatesGraphProvider, audioContentsInteractorProvider, landingInteractorProvider, navigatorProvider, rocketInteractorProvider, stringsProvider, subscriptionControllerProvider, audioPlaybackDataMediatorProvider, screenResultProvider, embeddedPlayerOrientationHelperProvider, presenterErrorHandlerProvider, aliveRunnerProvider);
  }
}
