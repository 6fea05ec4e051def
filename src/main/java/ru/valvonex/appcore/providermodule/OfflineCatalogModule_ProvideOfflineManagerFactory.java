/*
 * Dagger factory that assembles the seven dependencies of
 * OfflineCatalogModule.provideOfflineManager from separate providers and passes them through a
 * static proxy that rejects a null manager. Each get() resolves every provider anew and calls the
 * module method again, which reconfigures the shared manager and registers another lifecycle
 * listener. The @Singleton on the module method is what limits this to one call per component.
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

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.cache.VideoCacheProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineCatalogModule_ProvideOfflineManagerFactory implements Factory<OfflineCatalogManager> {
  private final OfflineCatalogModule module;

  /**
   * Named without the Provider suffix but holds a provider like the other fields.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<Context> contextProvider;

  /**
   * Its instance both receives and, on destroy, removes the lifecycle listener the module
   * registers.
   */
  private final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  /**
   * Feeds the AbTestsManager passed on to FilesDrmLicenseUpdater.
   */
  private final Provider<AbTestsManager> abTestManagerProvider;

  private final Provider<VideoCacheProvider> videoCacheProvider;

  /**
   * Supplies the runner that the DRM dependency callbacks query for version data.
   */
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public OfflineCatalogModule_ProvideOfflineManagerFactory(OfflineCatalogModule module,
      Provider<TimeProvider> timeProvider, Provider<Context> contextProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AbTestsManager> abTestManagerProvider,
      Provider<VideoCacheProvider> videoCacheProvider, Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
    this.contextProvider = contextProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public OfflineCatalogManager get() {
    // Provider order must match the module method's parameters: time, context, activity callbacks,
    // AbTestsManager, video cache, version runner, user controller; all are resolved before the
    // module runs.
    return provideOfflineManager(module, timeProvider.get(), contextProvider.get(), activityCallbacksProvider.get(), abTestManagerProvider.get(), videoCacheProvider.get(), versionProvider.get(), userControllerProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is adapted with Providers.asDaggerProvider before
   * being stored, and the result behaves like the Dagger-provider overload.
   */
  public static OfflineCatalogModule_ProvideOfflineManagerFactory create(OfflineCatalogModule module,
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      javax.inject.Provider<AbTestsManager> abTestManagerProvider,
      javax.inject.Provider<VideoCacheProvider> videoCacheProvider,
      javax.inject.Provider<VersionInfoProvider.Runner> versionProvider,
      javax.inject.Provider<UserController> userControllerProvider) {
    return new OfflineCatalogModule_ProvideOfflineManagerFactory(module, Providers.asDaggerProvider(timeProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(activityCallbacksProvider), Providers.asDaggerProvider(abTestManagerProvider), Providers.asDaggerProvider(videoCacheProvider), Providers.asDaggerProvider(versionProvider), Providers.asDaggerProvider(userControllerProvider));
  }

  public static OfflineCatalogModule_ProvideOfflineManagerFactory create(OfflineCatalogModule module,
      Provider<TimeProvider> timeProvider, Provider<Context> contextProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AbTestsManager> abTestManagerProvider,
      Provider<VideoCacheProvider> videoCacheProvider, Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider) {
    return new OfflineCatalogModule_ProvideOfflineManagerFactory(module, timeProvider, contextProvider, activityCallbacksProvider, abTestManagerProvider, videoCacheProvider, versionProvider, userControllerProvider);
  }

  /**
   * Proxies {@link OfflineCatalogModule#provideOfflineManager(TimeProvider,Context,ActivityCallbacksProvider,AbTestsManager,VideoCacheProvider,VersionInfoProvider.Runner,UserController)}.
   */
  public static OfflineCatalogManager provideOfflineManager(OfflineCatalogModule instance,
      TimeProvider timeProvider, Context context,
      ActivityCallbacksProvider activityCallbacksProvider, AbTestsManager abTestsManager,
      VideoCacheProvider videoCacheProvider, VersionInfoProvider.Runner runner,
      UserController userController) {
    OfflineCatalogManager manager = instance.provideOfflineManager(timeProvider, context, activityCallbacksProvider, abTestsManager, videoCacheProvider, runner, userController);
    // A null from the module throws here, naming the provides method.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
