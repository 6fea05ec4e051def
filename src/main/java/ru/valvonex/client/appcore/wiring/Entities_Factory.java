/*
 * Builds an Entities holder from nineteen providers: nine results are stored in the holder's
 * fields and ten are only requested. Construction keeps the providers and does nothing else, and
 * all the work happens in get() in a fixed order. The members injector in this package makes the
 * same provider calls in the same order, so both paths ask for the same objects in the same
 * sequence.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.billing.BillingManager;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.activity.DebugGridViewController;
import ru.valvonex.client.activity.NavigationBarColorController;
import ru.valvonex.client.activity.UiKitNavigationViewController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.RemoteDataCacheManager;
import ru.valvonex.client.appcore.entity.ShortcutControllerImpl;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.entity.VideoPreloader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Entities_Factory implements Factory<Entities> {
  public final Provider<Auth> mAuthProvider;

  public final Provider<ConnectionController> mConnectionControllerProvider;

  public final Provider<ActivityViewController> mActivityViewControllerProvider;

  public final Provider<DebugGridViewController> mDebugGridViewControllerProvider;

  public final Provider<NotificationsController> mNotificationsControllerProvider;

  public final Provider<UiKitNavigationViewController> mNavigationViewControllerProvider;

  public final Provider<NavigationBarColorController> mNavigationBarColorControllerProvider;

  public final Provider<UiKitLoaderController> mLoaderControllerProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  public final Provider<WatchLaterController> mWatchLaterControllerProvider;

  public final Provider<VideoPreloader> mVideoPreloadControllerProvider;

  public final Provider<WatchHistoryController> mWatchHistoryControllerProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<ShortcutControllerImpl> mShortcutControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<BillingManager> mBillingManagerProvider;

  public final Provider<RemoteDataCacheManager> mRemoteDataCacheManagerProvider;

  /**
   * Only stores the nineteen providers; none is called here, so creating the factory triggers no
   * other object's construction.
   */
  public Entities_Factory(Provider<Auth> mAuthProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<ActivityViewController> mActivityViewControllerProvider,
      Provider<DebugGridViewController> mDebugGridViewControllerProvider,
      Provider<NotificationsController> mNotificationsControllerProvider,
      Provider<UiKitNavigationViewController> mNavigationViewControllerProvider,
      Provider<NavigationBarColorController> mNavigationBarColorControllerProvider,
      Provider<UiKitLoaderController> mLoaderControllerProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<Navigator> mNavigatorProvider, Provider<IntentStarter> mIntentStarterProvider,
      Provider<WatchLaterController> mWatchLaterControllerProvider,
      Provider<VideoPreloader> mVideoPreloadControllerProvider,
      Provider<WatchHistoryController> mWatchHistoryControllerProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<ShortcutControllerImpl> mShortcutControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<RemoteDataCacheManager> mRemoteDataCacheManagerProvider) {
    this.mAuthProvider = mAuthProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
    this.mActivityViewControllerProvider = mActivityViewControllerProvider;
    this.mDebugGridViewControllerProvider = mDebugGridViewControllerProvider;
    this.mNotificationsControllerProvider = mNotificationsControllerProvider;
    this.mNavigationViewControllerProvider = mNavigationViewControllerProvider;
    this.mNavigationBarColorControllerProvider = mNavigationBarColorControllerProvider;
    this.mLoaderControllerProvider = mLoaderControllerProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
    this.mWatchLaterControllerProvider = mWatchLaterControllerProvider;
    this.mVideoPreloadControllerProvider = mVideoPreloadControllerProvider;
    this.mWatchHistoryControllerProvider = mWatchHistoryControllerProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mShortcutControllerProvider = mShortcutControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mRemoteDataCacheManagerProvider = mRemoteDataCacheManagerProvider;
  }

  /**
   * Every call builds a new Entities; this method keeps no cached instance.
   */
  @Override
  public final Entities get() {
    // The no-argument constructor leaves all nine fields null, so the holder is complete only when
    // this method returns.
    Entities instance = new Entities();
    // Auth is the first provider asked, so its instance exists before any other dependency in this
    // method is supplied.
    instance.mAuth = mAuthProvider.get();
    // The connection, activity view and debug grid controllers are requested in this order without
    // being stored; each call still makes its provider supply an instance here, so any work done
    // while building them happens before the notifications controller is assigned.
    mConnectionControllerProvider.get();
    mActivityViewControllerProvider.get();
    mDebugGridViewControllerProvider.get();
    instance.mNotificationsController = mNotificationsControllerProvider.get();
    // The navigation view and navigation bar color controllers follow the same pattern: both are
    // supplied in this order, and neither reaches the holder.
    mNavigationViewControllerProvider.get();
    mNavigationBarColorControllerProvider.get();
    instance.mLoaderController = mLoaderControllerProvider.get();
    instance.mDialogsController = mDialogsControllerProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mIntentStarter = mIntentStarterProvider.get();
    // The watch-later controller is fetched but not stored; its place between the intent starter
    // and the video preloader fixes when its provider runs relative to theirs.
    mWatchLaterControllerProvider.get();
    instance.mVideoPreloadController = mVideoPreloadControllerProvider.get();
    // The watch-history controller is likewise fetched only, after the video preloader.
    mWatchHistoryControllerProvider.get();
    instance.mInformerController = mInformerControllerProvider.get();
    // The shortcut controller is fetched only, just before the build configuration is stored.
    mShortcutControllerProvider.get();
    instance.mAppBuildConfiguration = mAppBuildConfigurationProvider.get();
    // The billing manager and then the remote data cache manager are fetched last, after all nine
    // fields are set; if either provider throws, get() fails and the filled holder is not
    // returned.
    mBillingManagerProvider.get();
    mRemoteDataCacheManagerProvider.get();
    // Callers get the holder only after each of the nineteen providers has been called once.
    return instance;
  }
}
