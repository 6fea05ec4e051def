/*
 * Supplies Rocket instances for Dagger through RocketProviderModule.provideRocket, the sibling of
 * provideCachedRocket, which takes the same twelve dependency types. The factory keeps the module
 * and one provider per dependency. get() resolves them all, hands them by position to the static
 * provideRocket, and that method calls the module and insists on a non-null result. Two create
 * overloads accept javax.inject or Dagger providers, converting the javax ones before they are
 * stored.
 */
package ru.valvonex.appcore.providermodule;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.buildprop.BuildProp;
import ru.valvonex.tools.persisttask.PersistTasksManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketProviderModule_ProvideRocketFactory implements Factory<Rocket> {
  /**
   * Module that performs the actual Rocket construction in provideRocket. One instance serves
   * every get() call.
   */
  private final RocketProviderModule module;

  /**
   * Resolved afresh on every get(); the factory never holds a Context value itself.
   */
  private final Provider<Context> contextProvider;

  /**
   * Provides the VersionInfoProvider.Runner that the module receives as runner.
   */
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Holds a provider of TimeProvider rather than a TimeProvider; its value is fetched only inside
   * get().
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<PersistTasksManager> persistTasksManagerProvider;

  private final Provider<BuildProp> buildPropProvider;

  private final Provider<DeviceSettingsProvider> deviceSettingsProvider;

  /**
   * Supplies the SubscriptionController, passed to the module as subscriptionController.
   */
  private final Provider<SubscriptionController> subscriptionControllerProvider;

  private final Provider<UserDonorController> userDonorControllerProvider;

  private final Provider<ConnectionController> connectionControllerProvider;

  /**
   * Stores each provider without calling it, so creating the factory has no side effects on the
   * dependencies. Because all twelve provider types differ, misplacing an argument is a compile
   * error rather than a silent miswiring.
   */
  public RocketProviderModule_ProvideRocketFactory(RocketProviderModule module,
      Provider<Context> contextProvider, Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<TimeProvider> timeProvider, Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider,
      Provider<BuildProp> buildPropProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<ConnectionController> connectionControllerProvider) {

    this.module = module;

    this.contextProvider = contextProvider;

    this.runnerProvider = runnerProvider;

    this.timeProvider = timeProvider;

    this.userControllerProvider = userControllerProvider;

    this.abTestsManagerProvider = abTestsManagerProvider;

    this.appStatesGraphProvider = appStatesGraphProvider;

    this.persistTasksManagerProvider = persistTasksManagerProvider;

    this.buildPropProvider = buildPropProvider;

    this.deviceSettingsProvider = deviceSettingsProvider;

    this.subscriptionControllerProvider = subscriptionControllerProvider;

    this.userDonorControllerProvider = userDonorControllerProvider;

    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public Rocket get() {
    // Arguments are evaluated left to right, so providers are queried in this order, and an
    // exception from one skips the rest and the module call. The factory caches nothing, so each
    // call builds or fetches a Rocket anew through the module.
    return provideRocket(module, contextProvider.get(), runnerProvider.get(), timeProvider.get(), userControllerProvider.get(), abTestsManagerProvider.get(), appStatesGraphProvider.get(), persistTasksManagerProvider.get(), buildPropProvider.get(), deviceSettingsProvider.get(), subscriptionControllerProvider.get(), userDonorControllerProvider.get(), connectionControllerProvider.get());
  }

  public static RocketProviderModule_ProvideRocketFactory create(RocketProviderModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<VersionInfoProvider.Runner> runnerProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<UserController> userControllerProvider,
      javax.inject.Provider<AbTestsManager> abTestsManagerProvider,
      javax.inject.Provider<AppStatesGraph> appStatesGraphProvider,
      javax.inject.Provider<PersistTasksManager> persistTasksManagerProvider,
      javax.inject.Provider<BuildProp> buildPropProvider,
      javax.inject.Provider<DeviceSettingsProvider> deviceSettingsProvider,
      javax.inject.Provider<SubscriptionController> subscriptionControllerProvider,
      javax.inject.Provider<UserDonorController> userDonorControllerProvider,
      javax.inject.Provider<ConnectionController> connectionControllerProvider) {

    // Each javax.inject.Provider passes through Providers.asDaggerProvider so the stored fields
    // keep the Dagger provider type.
    return new RocketProviderModule_ProvideRocketFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(runnerProvider), Providers.asDaggerProvider(timeProvider), Providers.asDaggerProvider(userControllerProvider), Providers.asDaggerProvider(abTestsManagerProvider), Providers.asDaggerProvider(appStatesGraphProvider), Providers.asDaggerProvider(persistTasksManagerProvider), Providers.asDaggerProvider(buildPropProvider), Providers.asDaggerProvider(deviceSettingsProvider), Providers.asDaggerProvider(subscriptionControllerProvider), Providers.asDaggerProvider(userDonorControllerProvider), Providers.asDaggerProvider(connectionControllerProvider));
  }

  public static RocketProviderModule_ProvideRocketFactory create(RocketProviderModule module,
      Provider<Context> contextProvider, Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<TimeProvider> timeProvider, Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider,
      Provider<BuildProp> buildPropProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    // Dagger providers are already the stored type and go to the constructor unchanged.
    return new RocketProviderModule_ProvideRocketFactory(module, contextProvider, runnerProvider, timeProvider, userControllerProvider, abTestsManagerProvider, appStatesGraphProvider, persistTasksManagerProvider, buildPropProvider, deviceSettingsProvider, subscriptionControllerProvider, userDonorControllerProvider, connectionControllerProvider);
  }

  public static Rocket provideRocket(RocketProviderModule instance, Context context,
      VersionInfoProvider.Runner runner, TimeProvider timeProvider,
      UserController userController, AbTestsManager abTestsManager,
      AppStatesGraph appStatesGraph, PersistTasksManager persistTasksManager, BuildProp buildProp,
      DeviceSettingsProvider deviceSettingsProvider, SubscriptionController subscriptionController,
      UserDonorController userDonorController, ConnectionController connectionController) {
    // Lets callers obtain a Rocket from resolved values without a factory. A null from
    // provideRocket triggers a NullPointerException in checkNotNullFromProvides instead of
    // propagating to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideRocket(context, runner, timeProvider, userController, abTestsManager, appStatesGraph, persistTasksManager, buildProp, deviceSettingsProvider, subscriptionController, userDonorController, connectionController));
  }
}
