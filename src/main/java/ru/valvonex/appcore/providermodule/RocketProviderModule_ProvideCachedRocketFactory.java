/*
 * Builds Rocket instances for Dagger through RocketProviderModule.provideCachedRocket, one of two
 * Rocket bindings in this package alongside provideRocket. The factory stores the module and
 * twelve dependency providers: context, version runner, time, user, A/B tests, app state graph,
 * persistent tasks, build properties, device settings, subscription, donor status and
 * connectivity. On get() it resolves all twelve and passes them by position to the static
 * provideCachedRocket, which calls the module and rejects a null result. The create overloads
 * accept either javax.inject or Dagger providers; the javax ones are wrapped before storage.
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
public final class RocketProviderModule_ProvideCachedRocketFactory implements Factory<Rocket> {
  /**
   * Module whose provideCachedRocket method does the real construction. It is shared by every
   * get() of this factory.
   */
  private final RocketProviderModule module;

  /**
   * The Context is resolved on each get() together with the other dependencies, not captured when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  /**
   * Supplies the TimeProvider that provideCachedRocket receives as its timeSynchronizer argument.
   */
  private final Provider<TimeProvider> timeSynchronizerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<PersistTasksManager> persistTasksManagerProvider;

  private final Provider<BuildProp> buildPropProvider;

  private final Provider<DeviceSettingsProvider> deviceSettingsProvider;

  /**
   * Supplies a SubscriptionController, which reaches the module as the subscriptionProvider
   * parameter.
   */
  private final Provider<SubscriptionController> subscriptionProvider;

  private final Provider<UserDonorController> userDonorControllerProvider;

  private final Provider<ConnectionController> connectionControllerProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory touches no
   * dependency. Every provider here has a distinct type, so two arguments passed in swapped
   * positions fail to compile rather than being wired to the wrong field.
   */
  public RocketProviderModule_ProvideCachedRocketFactory(RocketProviderModule module,
      Provider<Context> contextProvider, Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<TimeProvider> timeSynchronizerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider,
      Provider<BuildProp> buildPropProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<SubscriptionController> subscriptionProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<ConnectionController> connectionControllerProvider) {

    this.module = module;

    this.contextProvider = contextProvider;

    this.versionRunnerProvider = versionRunnerProvider;

    this.timeSynchronizerProvider = timeSynchronizerProvider;

    this.userControllerProvider = userControllerProvider;

    this.abTestsManagerProvider = abTestsManagerProvider;

    this.appStatesGraphProvider = appStatesGraphProvider;

    this.persistTasksManagerProvider = persistTasksManagerProvider;

    this.buildPropProvider = buildPropProvider;

    this.deviceSettingsProvider = deviceSettingsProvider;

    this.subscriptionProvider = subscriptionProvider;

    this.userDonorControllerProvider = userDonorControllerProvider;

    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public Rocket get() {
    // Java evaluates these get() calls left to right, so the dependencies are requested in the
    // listed order. A provider that throws stops the remaining ones and the module call. No result
    // is kept, so each call returns whatever the module builds on that call.
    return provideCachedRocket(module, contextProvider.get(), versionRunnerProvider.get(), timeSynchronizerProvider.get(), userControllerProvider.get(), abTestsManagerProvider.get(), appStatesGraphProvider.get(), persistTasksManagerProvider.get(), buildPropProvider.get(), deviceSettingsProvider.get(), subscriptionProvider.get(), userDonorControllerProvider.get(), connectionControllerProvider.get());
  }

  public static RocketProviderModule_ProvideCachedRocketFactory create(RocketProviderModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      javax.inject.Provider<TimeProvider> timeSynchronizerProvider,
      javax.inject.Provider<UserController> userControllerProvider,
      javax.inject.Provider<AbTestsManager> abTestsManagerProvider,
      javax.inject.Provider<AppStatesGraph> appStatesGraphProvider,
      javax.inject.Provider<PersistTasksManager> persistTasksManagerProvider,
      javax.inject.Provider<BuildProp> buildPropProvider,
      javax.inject.Provider<DeviceSettingsProvider> deviceSettingsProvider,
      javax.inject.Provider<SubscriptionController> subscriptionProvider,
      javax.inject.Provider<UserDonorController> userDonorControllerProvider,
      javax.inject.Provider<ConnectionController> connectionControllerProvider) {

    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so both overloads can share
    // the same constructor and field types.
    return new RocketProviderModule_ProvideCachedRocketFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(versionRunnerProvider), Providers.asDaggerProvider(timeSynchronizerProvider), Providers.asDaggerProvider(userControllerProvider), Providers.asDaggerProvider(abTestsManagerProvider), Providers.asDaggerProvider(appStatesGraphProvider), Providers.asDaggerProvider(persistTasksManagerProvider), Providers.asDaggerProvider(buildPropProvider), Providers.asDaggerProvider(deviceSettingsProvider), Providers.asDaggerProvider(subscriptionProvider), Providers.asDaggerProvider(userDonorControllerProvider), Providers.asDaggerProvider(connectionControllerProvider));
  }

  public static RocketProviderModule_ProvideCachedRocketFactory create(RocketProviderModule module,
      Provider<Context> contextProvider, Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<TimeProvider> timeSynchronizerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider,
      Provider<BuildProp> buildPropProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<SubscriptionController> subscriptionProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    // Dagger providers need no adaptation and are passed straight through in the same order as the
    // constructor parameters.
    return new RocketProviderModule_ProvideCachedRocketFactory(module, contextProvider, versionRunnerProvider, timeSynchronizerProvider, userControllerProvider, abTestsManagerProvider, appStatesGraphProvider, persistTasksManagerProvider, buildPropProvider, deviceSettingsProvider, subscriptionProvider, userDonorControllerProvider, connectionControllerProvider);
  }

  public static Rocket provideCachedRocket(RocketProviderModule instance, Context context,
      VersionInfoProvider.Runner versionRunner, TimeProvider timeSynchronizer,
      UserController userController, AbTestsManager abTestsManagerManager,
      AppStatesGraph appStatesGraph, PersistTasksManager persistTasksManager,
      BuildProp buildProp, DeviceSettingsProvider deviceSettingsProvider,
      SubscriptionController subscriptionProvider, UserDonorController userDonorController,
      ConnectionController connectionController) {
    // Static entry point that builds a Rocket from already-resolved values without needing a
    // factory instance. checkNotNullFromProvides throws a NullPointerException if the module
    // returns null, so a missing Rocket is caught here instead of later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedRocket(context, versionRunner, timeSynchronizer, userController, abTestsManagerManager, appStatesGraph, persistTasksManager, buildProp, deviceSettingsProvider, subscriptionProvider, userDonorController, connectionController));
  }
}
