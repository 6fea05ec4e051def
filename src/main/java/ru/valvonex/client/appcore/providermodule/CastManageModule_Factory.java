/*
 * Dagger factory that builds CastManageModule objects from ten injected dependencies, among them
 * the Activity, an activity callbacks provider, the Cast instance and several controllers. The
 * constructor only stores one provider per dependency. get() then resolves them all and passes the
 * values to the static newInstance, which calls the CastManageModule constructor. The two create
 * overloads differ only in provider type: the javax.inject variant adapts each provider with
 * Providers.asDaggerProvider, and the other passes them straight through.
 */
package ru.valvonex.client.appcore.providermodule;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialRemoteController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CastManageModule_Factory implements Factory<CastManageModule> {
  /**
   * Each dependency is held as a provider rather than a value, so nothing is resolved when the
   * factory is made; resolution waits until get().
   */
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<ActivityCallbacksProvider> lifecycleProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Because the Activity is resolved per get() call, each CastManageModule receives whatever
   * Activity this provider yields at that moment.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<Cast> castProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<DialRemoteController> dialRemoteControllerProvider;

  /**
   * Stores the providers without calling them; a null provider only shows up later, as a
   * NullPointerException when get() dereferences it.
   */
  public CastManageModule_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Activity> activityProvider,
      Provider<Cast> castProvider,
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<DialRemoteController> dialRemoteControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityProvider = activityProvider;
    this.castProvider = castProvider;
    this.navigatorProvider = navigatorProvider;
    this.versionProvider = versionProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.dialRemoteControllerProvider = dialRemoteControllerProvider;
  }

  @Override
  public CastManageModule get() {
    // Resolves all ten providers in field order and builds a fresh CastManageModule. The factory
    // caches nothing, so two calls yield two separate modules.
    return newInstance(
        aliveRunnerProvider.get(),
        lifecycleProvider.get(),
        appStatesGraphProvider.get(),
        activityProvider.get(),
        castProvider.get(),
        navigatorProvider.get(),
        versionProvider.get(),
        dialogsControllerProvider.get(),
        userControllerProvider.get(),
        dialRemoteControllerProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers; each one is adapted to the Dagger
   * provider type the constructor requires.
   */
  public static CastManageModule_Factory create(
      javax.inject.Provider<AliveRunner> aliveRunnerProvider,
      javax.inject.Provider<ActivityCallbacksProvider> lifecycleProvider,
      javax.inject.Provider<AppStatesGraph> appStatesGraphProvider,
      javax.inject.Provider<Activity> activityProvider,
      javax.inject.Provider<Cast> castProvider,
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<VersionInfoProvider.Runner> versionProvider,
      javax.inject.Provider<DialogsController> dialogsControllerProvider,
      javax.inject.Provider<UserController> userControllerProvider,
      javax.inject.Provider<DialRemoteController> dialRemoteControllerProvider) {
    // The adapted providers are passed in exactly the order of the constructor's parameters.
    return new CastManageModule_Factory(
      Providers.asDaggerProvider(aliveRunnerProvider),
      Providers.asDaggerProvider(lifecycleProvider),
      Providers.asDaggerProvider(appStatesGraphProvider),
      Providers.asDaggerProvider(activityProvider),
      Providers.asDaggerProvider(castProvider),
      Providers.asDaggerProvider(navigatorProvider),
      Providers.asDaggerProvider(versionProvider),
      Providers.asDaggerProvider(dialogsControllerProvider),
      Providers.asDaggerProvider(userControllerProvider),
      Providers.asDaggerProvider(dialRemoteControllerProvider));
  }

  /**
   * Entry point for callers that already hold Dagger providers; they reach the constructor
   * unchanged.
   */
  public static CastManageModule_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Activity> activityProvider,
      Provider<Cast> castProvider,
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<DialRemoteController> dialRemoteControllerProvider) {
    return new CastManageModule_Factory(
      aliveRunnerProvider,
      lifecycleProvider,
      appStatesGraphProvider,
      activityProvider,
      castProvider,
      navigatorProvider,
      versionProvider,
      dialogsControllerProvider,
      userControllerProvider,
      dialRemoteControllerProvider);
  }

  /**
   * Static construction path used by get(), also callable directly with already-resolved values;
   * it adds no checks on them.
   */
  public static CastManageModule newInstance(
      AliveRunner aliveRunner,
      ActivityCallbacksProvider lifecycle,
      AppStatesGraph appStatesGraph,
      Activity activity,
      Cast cast,
      Navigator navigator,
      VersionInfoProvider.Runner runner,
      DialogsController dialogsController,
      UserController userController,
      DialRemoteController dialRemoteController) {
    // Values go to the CastManageModule constructor in the order they arrive. Every parameter has
    // a different type, so a reordering here or in get() fails to compile instead of silently
    // miswiring.
    return new CastManageModule(
        aliveRunner,
        lifecycle,
        appStatesGraph,
        activity,
        cast,
        navigator,
        runner,
        dialogsController,
        userController,
        dialRemoteController);
  }
}
