/*
 * Dagger factory that builds a NavigatorImpl from twenty-three providers, one for each constructor
 * dependency. The constructor only stores the providers, and none of them is asked for a value
 * until get() runs. get() then pulls one value from each provider and passes them by position to
 * the NavigatorImpl constructor, so every call yields a new NavigatorImpl.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.PreferencesManager;

/**
 * Dagger reads these metadata annotations, which carry no values here; the unchecked and rawtypes
 * warnings are suppressed for the generic provider fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigatorImpl_Factory implements Factory<NavigatorImpl> {
  // Each field holds the provider for one NavigatorImpl constructor argument; being public and
  // final, the fields cannot be reassigned after construction but any caller can read them.
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  // Like every other provider here, this one is queried only inside get(), never when the factory
  // itself is built.
  public final Provider<View> activityContentViewProvider;

  public final Provider<FragmentManager> fragmentManagerProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<DeviceSettingsProvider> deviceSettingsProvider;

  public final Provider<UserSettings> userSettingsProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<ShareContentController> shareContentControllerProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public final Provider<ShareReceiptController> shareReceiptControllerProvider;

  public final Provider<DialRemoteController> dialRemoteControllerProvider;

  public final Provider<PerformanceMeter> performanceMeterProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<ZenvirenChatController> zenvirenChatControllerProvider;

  public final Provider<ICache> cacheProvider;

  // Parameter order, field order and argument order in get() all line up. Adding a dependency to
  // NavigatorImpl means inserting it at the same position in all three places, because get()
  // passes its arguments by position.
  public NavigatorImpl_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Activity> activityProvider, Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<View> activityContentViewProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<UserSettings> userSettingsProvider, Provider<IntentStarter> intentStarterProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<ShareContentController> shareContentControllerProvider,
      Provider<ActivityCleaner> activityCleanerProvider,
      Provider<ShareReceiptController> shareReceiptControllerProvider,
      Provider<DialRemoteController> dialRemoteControllerProvider,
      Provider<PerformanceMeter> performanceMeterProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZenvirenChatController> zenvirenChatControllerProvider, Provider<ICache> cacheProvider) {
    // Only stores references, with no null checks. A null provider shows up as a
    // NullPointerException at the first get() call, not here.
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.activityProvider = activityProvider;
    this.versionProvider = versionProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.activityContentViewProvider = activityContentViewProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.screenResultProvider = screenResultProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.shareContentControllerProvider = shareContentControllerProvider;
    this.activityCleanerProvider = activityCleanerProvider;
    this.shareReceiptControllerProvider = shareReceiptControllerProvider;
    this.dialRemoteControllerProvider = dialRemoteControllerProvider;
    this.performanceMeterProvider = performanceMeterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.zenvirenChatControllerProvider = zenvirenChatControllerProvider;
    this.cacheProvider = cacheProvider;
  }

  // Calls get() on every provider exactly once per invocation, in left-to-right argument order.
  // Whether two NavigatorImpl instances share arguments depends on what each provider returns. An
  // exception from any provider stops the call before NavigatorImpl is constructed.
  @Override
  public NavigatorImpl get() {
    return new NavigatorImpl(aliveRunnerProvider.get(), activityProvider.get(), versionProvider.get(), lifecycleProvider.get(), activityContentViewProvider.get(), fragmentManagerProvider.get(), connectionControllerProvider.get(), appStatesGraphProvider.get(), screenResultProvider.get(), userControllerProvider.get(), subscriptionControllerProvider.get(), deviceSettingsProvider.get(), userSettingsProvider.get(), intentStarterProvider.get(), abTestsManagerProvider.get(), shareContentControllerProvider.get(), activityCleanerProvider.get(), shareReceiptControllerProvider.get(), dialRemoteControllerProvider.get(), performanceMeterProvider.get(), preferencesManagerProvider.get(), zenvirenChatControllerProvider.get(), cacheProvider.get());
  }
}
