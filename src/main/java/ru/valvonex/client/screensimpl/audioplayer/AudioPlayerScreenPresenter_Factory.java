/*
 * Assembles AudioPlayerScreenPresenter objects for Dagger from thirteen providers. Among them are
 * the rocket, paywall and compilation interactors that the neighbouring factories build, along
 * with navigation, version info, error handling and an Android Context. create passes the
 * providers through the private constructor into final fields in a fixed order. get later calls
 * each provider once, in that same order, and feeds the results positionally to the presenter
 * constructor. No presenter is kept, so every get yields a new one; whether its dependencies are
 * shared depends on the providers passed in.
 */
package ru.valvonex.client.screensimpl.audioplayer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPlayerScreenPresenter_Factory implements Factory {
  public final Provider<AudioPlayerRocketInteractor> rocketInteractorProvider;

  // Despite its name, this field holds a provider of ScreenResultProvider, not the result provider
  // itself; get unwraps it like the others.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AudioPlaybackDataMediator> mediatorProvider;

  public final Provider<AudioPaywallDataInteractor> paywallInteractorProvider;

  public final Provider<AudioCompilationDataInteractor> audioCompilationDataInteractorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

  public final Provider<Navigator> navigatorProvider;

  // This field and the next wrap two different nested types of VersionInfoProvider, WhoAmIRunner
  // and Runner; the field named versionInfoProvider supplies the Runner.
  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // The Context comes through a provider like every other dependency, so the presenter receives
  // whichever Context the provider returns when get runs.
  public final Provider<Context> contextProvider;

  private AudioPlayerScreenPresenter_Factory(
      Provider<AudioPlayerRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AudioPlaybackDataMediator> mediatorProvider,
      Provider<AudioPaywallDataInteractor> paywallInteractorProvider,
      Provider<AudioCompilationDataInteractor> audioCompilationDataInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<Navigator> navigatorProvider, Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Context> contextProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.stringsProvider = stringsProvider;
    this.mediatorProvider = mediatorProvider;
    this.paywallInteractorProvider = paywallInteractorProvider;
    this.audioCompilationDataInteractorProvider = audioCompilationDataInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.embeddedPlayerOrientationHelperProvider = embeddedPlayerOrientationHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.whoAmIRunnerProvider = whoAmIRunnerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Arguments are read left to right, so if the paywall provider throws, for example, the eight
    // providers after it are never asked. Because the fields are typed, this call is
    // compile-checked against the presenter constructor.
    return new AudioPlayerScreenPresenter(rocketInteractorProvider.get(), screenResultProvider.get(), stringsProvider.get(), mediatorProvider.get(), paywallInteractorProvider.get(), audioCompilationDataInteractorProvider.get(), appStatesGraphProvider.get(), embeddedPlayerOrientationHelperProvider.get(), navigatorProvider.get(), whoAmIRunnerProvider.get(), versionInfoProvider.get(), presenterErrorHandlerProvider.get(), contextProvider.get());
  }

  // All thirteen parameters are raw, so create compiles with the providers in any order.
  // navigatorProvider and whoAmIRunnerProvider share a line but are separate positions, and a
  // misplaced provider is only detected when get passes its value to the presenter constructor.
  public static AudioPlayerScreenPresenter_Factory create(
      Provider rocketInteractorProvider,
      Provider screenResultProvider,
      Provider stringsProvider,
      Provider mediatorProvider,
      Provider paywallInteractorProvider,
      Provider audioCompilationDataInteractorProvider,
      Provider appStatesGraphProvider,
      Provider embeddedPlayerOrientationHelperProvider,
      Provider navigatorProvider, Provider whoAmIRunnerProvider,
      Provider versionInfoProvider,
      Provider presenterErrorHandlerProvider,
      Provider contextProvider) {
    return new AudioPlayerScreenPresenter_Factory(rocketInteractorProvider, screenResultProvider, stringsProvider, mediatorProvider, paywallInteractorProvider, audioCompilationDataInteractorProvider, appStatesGraphProvider, embeddedPlayerOrientationHelperProvider, navigatorProvider, whoAmIRunnerProvider, versionInfoProvider, presenterErrorHandlerProvider, contextProvider);
  }
}
