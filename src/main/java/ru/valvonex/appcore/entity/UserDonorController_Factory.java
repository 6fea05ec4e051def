/*
 * Builds a UserDonorController for Dagger from six dependency providers. The constructor only
 * stores the providers. Each get() call asks every provider for its value at that moment and
 * passes the values to a new UserDonorController. The factory never caches the result, so any
 * sharing comes from what the providers themselves return.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.GodFatherPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserDonorController_Factory implements Factory {
  /**
   * Kept as providers rather than resolved values, so nothing is looked up until get() runs.
   */
  public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public UserDonorController_Factory(
      Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public final Object get() {
    // Arguments are positional and follow the UserDonorController constructor's order: requester,
    // version runner, subscription controller, lifecycle callbacks, state graph, alive runner.
    // Each get() calls the providers once, in that order.
    return new UserDonorController(godFatherPiviRequesterProvider.get(), versionInfoProvider.get(), subscriptionControllerProvider.get(), lifecycleProvider.get(), appStatesGraphProvider.get(), aliveRunnerProvider.get());
  }
}
