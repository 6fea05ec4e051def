/*
 * Fills an existing Entities holder from nineteen providers: nine results are assigned to its
 * fields and ten are requested without being kept. It makes the same sequence of provider calls as
 * the factory's get() but never creates the holder, so it works on an instance built elsewhere.
 * Calling injectMembers again on the same holder asks every provider again and overwrites all nine
 * fields.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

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

@QualifierMetadata
@DaggerGenerated
public final class Entities_MembersInjector implements MembersInjector<Entities> {
  /**
   * Each provider field mirrors a constructor parameter of the same name; the fields are final, so
   * the set of providers stays fixed for the injector's lifetime.
   */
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
   * Only keeps the providers; nothing is requested until injectMembers runs.
   */
  public Entities_MembersInjector(Provider<Auth> mAuthProvider,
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
   * The holder is passed in, so a null argument fails with a NullPointerException at the first
   * field write, and only after the auth provider has already been called, because Java evaluates
   * the right-hand side before it checks the null target.
   */
  @Override
  public void injectMembers(Entities instance) {
    // Auth is assigned first, so the provider calls that follow run while this field is already
    // set and the others are still unset, or still hold values from an earlier injection.
    instance.mAuth = mAuthProvider.get();
    // The connection, activity view and debug grid controllers are requested in this order without
    // being stored; each call still makes its provider supply an instance at this point.
    mConnectionControllerProvider.get();
    mActivityViewControllerProvider.get();
    mDebugGridViewControllerProvider.get();
    instance.mNotificationsController = mNotificationsControllerProvider.get();
    // The navigation view and navigation bar color controllers follow the same pattern, between
    // the notifications and loader assignments.
    mNavigationViewControllerProvider.get();
    mNavigationBarColorControllerProvider.get();
    instance.mLoaderController = mLoaderControllerProvider.get();
    instance.mDialogsController = mDialogsControllerProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mIntentStarter = mIntentStarterProvider.get();
    // Watch-later sits between the intent starter and video preloader assignments, which fixes
    // when its provider runs relative to theirs; watch history, two lines below, follows the
    // preloader.
    mWatchLaterControllerProvider.get();
    instance.mVideoPreloadController = mVideoPreloadControllerProvider.get();
    mWatchHistoryControllerProvider.get();
    instance.mInformerController = mInformerControllerProvider.get();
    // The shortcut controller is fetched only, just before the build configuration field is
    // written.
    mShortcutControllerProvider.get();
    instance.mAppBuildConfiguration = mAppBuildConfigurationProvider.get();
    // Billing and remote data cache are requested after all nine fields are written; if either
    // throws, the holder still keeps the new field values, because they were assigned in place.
    mBillingManagerProvider.get();
    mRemoteDataCacheManagerProvider.get();
  }
}
