/*
 * Builds BasePresenterDependencies for Dagger from the nineteen providers handed to the
 * constructor. get() creates an instance and fills its eleven fields by calling the matching
 * providers in constructor order. The other eight providers are called too, so whatever they do on
 * get() still runs, but their results are discarded. Apart from the providers the class keeps no
 * state, and get() never caches, so each call returns a new object.
 */
package ru.valvonex.client.material.di;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BasePresenterDependencies_Factory implements Factory<BasePresenterDependencies> {
  /**
   * The fields use the same names, types and order as the constructor parameters, and
   * BasePresenterDependencies_MembersInjector declares the same list.
   */
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider;

  public final Provider<VersionInfoProvider.Sender> mBusProvider;

  public final Provider<NotificationsController> mNotificationsControllerProvider;

  public final Provider<ShortcutController> mShortcutControllerProvider;

  public final Provider<Auth> mAuthProvider;

  /**
   * From here through mYearsProvider, only mIntentStarterProvider and mRocketProvider feed a
   * field; the rest are called in get() and their values are dropped.
   */
  public final Provider<ConnectionController> mConnectionControllerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<ActivityViewController> mActivityViewControllerProvider;

  public final Provider<Resources> mResourcesProvider;

  public final Provider<Activity> mActivityProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<PermissionManager> mPermissionManagerProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<YearsProvider> mYearsProvider;

  /**
   * Keeps every provider reference as given and calls nothing, so a null provider fails only
   * later, when get() dereferences it.
   */
  public BasePresenterDependencies_Factory(
      Provider<UserController> mUserControllerProvider, Provider<Navigator> mNavigatorProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider,
      Provider<VersionInfoProvider.Sender> mBusProvider,
      Provider<NotificationsController> mNotificationsControllerProvider,
      Provider<ShortcutController> mShortcutControllerProvider, Provider<Auth> mAuthProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<ActivityViewController> mActivityViewControllerProvider,
      Provider<Resources> mResourcesProvider, Provider<Activity> mActivityProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<IntentStarter> mIntentStarterProvider, Provider<Rocket> mRocketProvider,
      Provider<YearsProvider> mYearsProvider) {
    // These are plain assignments in parameter order; the nineteen fields are final, so they
    // cannot be replaced after construction.
    this.mUserControllerProvider = mUserControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mVersionProvider = mVersionProvider;
    this.mWhoAmIRunnerProvider = mWhoAmIRunnerProvider;
    this.mBusProvider = mBusProvider;
    this.mNotificationsControllerProvider = mNotificationsControllerProvider;
    this.mShortcutControllerProvider = mShortcutControllerProvider;
    this.mAuthProvider = mAuthProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mActivityViewControllerProvider = mActivityViewControllerProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mActivityProvider = mActivityProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
    this.mRocketProvider = mRocketProvider;
    this.mYearsProvider = mYearsProvider;
  }

  /**
   * Returns a fully assigned object, never one whose fields still need to be filled.
   */
  @Override
  public final BasePresenterDependencies get() {
    // Each call builds a separate object whose fields hold whatever the providers return at that
    // moment.
    BasePresenterDependencies instance = new BasePresenterDependencies();
    // Calls run in constructor-parameter order, so if one provider throws, the providers after it
    // are never called and no instance is returned.
    instance.mUserController = mUserControllerProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mDialogsController = mDialogsControllerProvider.get();
    instance.mVersionProvider = mVersionProvider.get();
    instance.mWhoAmIRunner = mWhoAmIRunnerProvider.get();
    instance.mBusProvider = mBusProvider.get();
    instance.mNotificationsController = mNotificationsControllerProvider.get();
    instance.mShortcutController = mShortcutControllerProvider.get();
    instance.mAuth = mAuthProvider.get();
    // these dependencies are still resolved, but no longer stored
    mConnectionControllerProvider.get();
    mAppStatesGraphProvider.get();
    mActivityViewControllerProvider.get();
    mResourcesProvider.get();
    mActivityProvider.get();
    mAbTestsManagerProvider.get();
    mPermissionManagerProvider.get();
    // IntentStarter and Rocket are resolved after the discarded providers, so those have already
    // run before these two fields are set.
    instance.mIntentStarter = mIntentStarterProvider.get();
    instance.mRocket = mRocketProvider.get();
    // mYearsProvider is called last, and its result is also dropped.
    mYearsProvider.get();
    // The instance comes back with eleven fields set, and any field whose provider returned null
    // stays null.
    return instance;
  }
}
