/*
 * Builds a PlayerAppDependencies object from twenty-four injected providers, one per constructor
 * argument. The constructor only stores the providers and does no lookups, so every dependency is
 * fetched inside get. Each get call reads every provider once, in a fixed order, and passes the
 * results positionally to a new PlayerAppDependencies. Callers therefore receive a new object per
 * call, and its arguments are whatever each provider hands out at that moment.
 */
package ru.valvonex.client.player.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VhsPlayNextController;
import ru.valvonex.client.media.PlayerOrientationHelper;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Implements Dagger's Factory contract, so a component can use this object wherever a Provider of
 * PlayerAppDependencies is needed. The scope and qualifier metadata annotations are empty, which
 * records that the binding carries neither a scope nor a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerAppDependencies_Factory implements Factory<PlayerAppDependencies> {
  // Every provider field is public and final. Each is set once by the constructor and is read only
  // by get.
  public final Provider<Activity> activityProvider;

  public final Provider<Auth> authProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Supplies the nested Runner type of VersionInfoProvider, not VersionInfoProvider itself, so the
  // component needs a binding for that nested type.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<ContentDownloader> contentDownloaderProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  // The field and the constructor parameter share the name screenResultProvider, and the same
  // holds for videoCacheProvider and activityCallbacksProvider. The constructor tells them apart
  // only through the explicit this prefix.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ContentNavigationInteractor> contentNavigationInteractorProvider;

  public final Provider<VideoCacheProvider> videoCacheProvider;

  public final Provider<ImageFetcher> imageFetcherProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  // Named serverTimeProvider but typed by the general TimeProvider, so whichever TimeProvider
  // binding the component has is the one that gets used.
  public final Provider<TimeProvider> serverTimeProvider;

  public final Provider<PerformanceMeter> performanceMeterProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<PlayerOrientationHelper> playerOrientationHelperProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<VhsPlayNextController> vhsPlayNextControllerProvider;

  // Parameter order matches the field order and the argument order in get. Adding a dependency
  // means changing all three places together, along with the PlayerAppDependencies constructor.
  public PlayerAppDependencies_Factory(Provider<Activity> activityProvider,
      Provider<Auth> authProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<Navigator> navigatorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<ContentDownloader> contentDownloaderProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<UserController> userControllerProvider,
      Provider<ContentNavigationInteractor> contentNavigationInteractorProvider,
      Provider<VideoCacheProvider> videoCacheProvider, Provider<ImageFetcher> imageFetcherProvider,
      Provider<Prefetcher> prefetcherProvider, Provider<TimeProvider> serverTimeProvider,
      Provider<PerformanceMeter> performanceMeterProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<PlayerOrientationHelper> playerOrientationHelperProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<VhsPlayNextController> vhsPlayNextControllerProvider) {
    this.activityProvider = activityProvider;
    this.authProvider = authProvider;
    this.stringsProvider = stringsProvider;
    this.versionProvider = versionProvider;
    this.navigatorProvider = navigatorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.screenResultProvider = screenResultProvider;
    this.userControllerProvider = userControllerProvider;
    this.contentNavigationInteractorProvider = contentNavigationInteractorProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.imageFetcherProvider = imageFetcherProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.performanceMeterProvider = performanceMeterProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.playerOrientationHelperProvider = playerOrientationHelperProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.vhsPlayNextControllerProvider = vhsPlayNextControllerProvider;
  }

  @Override
  public PlayerAppDependencies get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order. If any
    // provider throws, no PlayerAppDependencies is created and the providers after it are never
    // called.
    return new PlayerAppDependencies(activityProvider.get(), authProvider.get(), stringsProvider.get(), versionProvider.get(), navigatorProvider.get(), appStatesGraphProvider.get(), dialogsControllerProvider.get(), activityCallbacksProvider.get(), abTestsManagerProvider.get(), intentStarterProvider.get(), contentDownloaderProvider.get(), preferencesManagerProvider.get(), screenResultProvider.get(), userControllerProvider.get(), contentNavigationInteractorProvider.get(), videoCacheProvider.get(), imageFetcherProvider.get(), prefetcherProvider.get(), serverTimeProvider.get(), performanceMeterProvider.get(), storageHandlerProvider.get(), playerOrientationHelperProvider.get(), subscriptionControllerProvider.get(), vhsPlayNextControllerProvider.get());
  }
}
