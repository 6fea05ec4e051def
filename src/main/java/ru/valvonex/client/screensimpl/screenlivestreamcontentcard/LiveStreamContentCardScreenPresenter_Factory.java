/*
 * Assembles a LiveStreamContentCardScreenPresenter from fifteen stored providers plus one fixed
 * value. The constructor only records the providers. get() resolves every one of them at call
 * time, in the order the presenter's constructor declares its parameters, and adds
 * RequesterBroadcastsFlow.INSTANCE as the thirteenth argument. The dependencies cover the screen's
 * main, watch-also, broadcast and episodes block interactors, the player and rocket interactors,
 * navigation, app state, versioning, lifecycle running, screen results and error handling. Each
 * call produces a new presenter.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.EpisodesBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamBroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardWatchAlsoBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.RemindButtonStateInteractor;
import ru.valvonex.mapi.requester.RequesterBroadcastsFlow;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * Both metadata annotations carry no value. The unchecked and rawtypes warnings are suppressed
 * because the class implements Factory without a type argument, which is also why get() is
 * declared to return Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
  value = {
    "unchecked",
    "rawtypes"
  }
)
public final class LiveStreamContentCardScreenPresenter_Factory implements Factory {
  // Supplies the rocket interactor, the presenter's first constructor argument.
  public final Provider<LiveStreamContentCardRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<LiveStreamContentCardMainBlockInteractor> mainBlockInteractorProvider;

  public final Provider<LiveStreamContentCardWatchAlsoBlockInteractor> watchAlsoBlockInteractorProvider;

  public final Provider<LiveStreamBroadcastBlockInteractor> broadcastBlockInteractorProvider;

  public final Provider<LiveStreamPlayerInteractor> liveStreamPlayerInteractorProvider;

  public final Provider<EpisodesBlockInteractor> episodesBlockInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

  public final Provider<RemindButtonStateInteractor> remindButtonStateInteractorProvider;

  // Supplies the AppStatesGraph, the eleventh argument. The player interactor factory in this
  // package takes the same type.
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  // The AliveRunner goes in as the fourteenth argument, directly after the fixed broadcasts-flow
  // instance.
  public final Provider<AliveRunner> aliveRunnerProvider;

  // Holds a Provider of ScreenResultProvider, whose value becomes the fifteenth constructor
  // argument.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // The parameter order mirrors the field order and the argument order in get(). Providers are
  // stored as given, with no null checks, so a missing provider only shows up when get()
  // dereferences it.
  public LiveStreamContentCardScreenPresenter_Factory(
      Provider<LiveStreamContentCardRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LiveStreamContentCardMainBlockInteractor> mainBlockInteractorProvider,
      Provider<LiveStreamContentCardWatchAlsoBlockInteractor> watchAlsoBlockInteractorProvider,
      Provider<LiveStreamBroadcastBlockInteractor> broadcastBlockInteractorProvider,
      Provider<LiveStreamPlayerInteractor> liveStreamPlayerInteractorProvider,
      Provider<EpisodesBlockInteractor> episodesBlockInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<RemindButtonStateInteractor> remindButtonStateInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.mainBlockInteractorProvider = mainBlockInteractorProvider;
    this.watchAlsoBlockInteractorProvider = watchAlsoBlockInteractorProvider;
    this.broadcastBlockInteractorProvider = broadcastBlockInteractorProvider;
    this.liveStreamPlayerInteractorProvider = liveStreamPlayerInteractorProvider;
    this.episodesBlockInteractorProvider = episodesBlockInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.subscribeDataInteractorProvider = subscribeDataInteractorProvider;
    this.remindButtonStateInteractorProvider = remindButtonStateInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final Object get() {
    // Worked example of the argument list: positions 1 to 12 come from the first twelve providers.
    // Position 13 is RequesterBroadcastsFlow.INSTANCE, read directly as a static field. Positions
    // 14 to 16 come from aliveRunnerProvider, screenResultProvider and
    // presenterErrorHandlerProvider, giving sixteen arguments from fifteen providers. Inserting or
    // moving an entry shifts every later position, and the compiler rejects that only when the
    // shifted types no longer match.
    return new LiveStreamContentCardScreenPresenter(
        rocketInteractorProvider.get(),
        navigatorProvider.get(),
        mainBlockInteractorProvider.get(),
        watchAlsoBlockInteractorProvider.get(),
        broadcastBlockInteractorProvider.get(),
        liveStreamPlayerInteractorProvider.get(),
        episodesBlockInteractorProvider.get(),
        contentParamsHolderProvider.get(),
        subscribeDataInteractorProvider.get(),
        remindButtonStateInteractorProvider.get(),
        appStatesGraphProvider.get(),
        versionInfoProviderRunnerProvider.get(),
        RequesterBroadcastsFlow.INSTANCE,
        aliveRunnerProvider.get(),
        screenResultProvider.get(),
        presenterErrorHandlerProvider.get());
  }
}
