/*
 * Supplies FlowScreenPresenter instances to Dagger by holding twenty-five providers, one for each
 * constructor argument, and resolving all of them whenever get() is called. The graph constructs
 * this factory once with every provider. Each get() then pulls a value from each provider and
 * hands the values by position to the presenter's constructor. Nothing is cached between calls, so
 * two get() calls yield two distinct presenters.
 */
package ru.valvonex.client.screensimpl.flow;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screensimpl.flow.flow.FlowInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * These metadata annotations are empty, so they record neither a scope nor a qualifier for this
 * binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowScreenPresenter_Factory implements Factory<FlowScreenPresenter> {
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  /**
   * FlowNavigationInteractor is the type FlowNavigationInteractor_Factory builds. Two of that
   * interactor's dependencies, Navigator and AppStatesGraph, also reach the presenter directly
   * through navigatorProvider and mAppStatesGraphProvider.
   */
  public final Provider<FlowNavigationInteractor> mFlowNavigationInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Typed for FlowScreenRocketInteractor, the type FlowScreenRocketInteractor_Factory makes from a
   * single Rocket provider. The presenter also receives a Rocket directly through rocketProvider,
   * so Rocket is requested both here and, indirectly, through the interactor.
   */
  public final Provider<FlowScreenRocketInteractor> mRocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The presenter gets the Activity object itself, not this provider. It therefore holds whatever
   * the Activity binding yields at the moment get() runs.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<ActivityCallbacksProvider> mActivityCallbacksProvider;

  public final Provider<KeepScreenController> mKeepScreenControllerProvider;

  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  public final Provider<AddOrRemoveFavouriteInteractor> mAddOrRemoveFavouriteInteractorProvider;

  /**
   * FlowInteractor is the type FlowInteractor_Factory builds. Resolving this provider can
   * therefore pull in that factory's five dependencies, among them AliveRunner and
   * AppBuildConfiguration, which this factory also requests on its own.
   */
  public final Provider<FlowInteractor> mFlowInteractorProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionRunnerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<UserSettings> mUserSettingsProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<MenuInteractor> mMenuInteractorProvider;

  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * get() passes values by position, so the order of its arguments must match the parameter order
   * of FlowScreenPresenter's constructor, not just the order of the fields here.
   */
  public FlowScreenPresenter_Factory(Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<FlowNavigationInteractor> mFlowNavigationInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<FlowScreenRocketInteractor> mRocketInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Activity> activityProvider, Provider<Rocket> rocketProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<ActivityCallbacksProvider> mActivityCallbacksProvider,
      Provider<KeepScreenController> mKeepScreenControllerProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<AddOrRemoveFavouriteInteractor> mAddOrRemoveFavouriteInteractorProvider,
      Provider<FlowInteractor> mFlowInteractorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionRunnerProvider, Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<MenuInteractor> mMenuInteractorProvider,
      Provider<ContentRepository> mContentRepositoryProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    // Providers are stored as given and not called, so no dependency is created until the first
    // get(). A null provider surfaces only then, as a NullPointerException.
    this.mScreenResultProvider = mScreenResultProvider;
    this.mFlowNavigationInteractorProvider = mFlowNavigationInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
    this.rocketProvider = rocketProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mActivityCallbacksProvider = mActivityCallbacksProvider;
    this.mKeepScreenControllerProvider = mKeepScreenControllerProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.mAddOrRemoveFavouriteInteractorProvider = mAddOrRemoveFavouriteInteractorProvider;
    this.mFlowInteractorProvider = mFlowInteractorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mVersionRunnerProvider = mVersionRunnerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mMenuInteractorProvider = mMenuInteractorProvider;
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public FlowScreenPresenter get() {
    // Java evaluates these arguments left to right, so providers are asked in field order: the
    // screen-result provider first and the billing repository last. Any provider that does work
    // when resolved runs in that order. Every call resolves all twenty-five again and returns a
    // new presenter.
    return new FlowScreenPresenter(mScreenResultProvider.get(), mFlowNavigationInteractorProvider.get(), presenterErrorHandlerProvider.get(), mRocketInteractorProvider.get(), navigatorProvider.get(), activityProvider.get(), rocketProvider.get(), deviceIdProvider.get(), mPrefetcherProvider.get(), mAliveRunnerProvider.get(), mActivityCallbacksProvider.get(), mKeepScreenControllerProvider.get(), embeddedPlayerProvider.get(), mAddOrRemoveFavouriteInteractorProvider.get(), mFlowInteractorProvider.get(), mSubscriptionControllerProvider.get(), mVersionRunnerProvider.get(), mAppStatesGraphProvider.get(), mUserSettingsProvider.get(), mAppBuildConfigurationProvider.get(), mMenuInteractorProvider.get(), mContentRepositoryProvider.get(), mAbTestsManagerProvider.get(), mUserControllerProvider.get(), billingRepositoryProvider.get());
  }
}
