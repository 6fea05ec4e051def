/*
 * Assembles UseCaseInitAppsflyerOnCreate from seven providers: the runner, the app state graph,
 * the current Activity, a UserController, a Rocket, an ActivityCleaner and the activity callbacks.
 * The create method stores them in a new factory through the private constructor. Each get() draws
 * one value from every provider and hands them to the use case constructor in a fixed order.
 * Nothing is resolved before get() runs, and the factory keeps no use case it has built.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseInitAppsflyerOnCreate_Factory
    implements Factory<UseCaseInitAppsflyerOnCreate> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * The Activity is read from this provider at each get() call. A use case built later can
   * therefore receive a different Activity than one built earlier if the provider's value changes
   * in between.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  /**
   * The field's name is the same as the wrapped type's name, so unlike the other fields it reads
   * as the value itself, yet it holds a Provider of ActivityCallbacksProvider.
   */
  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  private UseCaseInitAppsflyerOnCreate_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Activity> activityProvider,
      Provider<UserController> userControllerProvider,
      Provider<Rocket> rocketProvider,
      Provider<ActivityCleaner> activityCleanerProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityProvider = activityProvider;
    this.userControllerProvider = userControllerProvider;
    this.rocketProvider = rocketProvider;
    this.activityCleanerProvider = activityCleanerProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
  }

  @Override
  public UseCaseInitAppsflyerOnCreate get() {
    // The providers are called left to right. If any of them throws, the ones after it are never
    // asked and no use case is returned.
    return new UseCaseInitAppsflyerOnCreate(
        aliveRunnerProvider.get(),
        appStatesGraphProvider.get(),
        activityProvider.get(),
        userControllerProvider.get(),
        rocketProvider.get(),
        activityCleanerProvider.get(),
        activityCallbacksProvider.get());
  }

  public static UseCaseInitAppsflyerOnCreate_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Activity> activityProvider,
      Provider<UserController> userControllerProvider,
      Provider<Rocket> rocketProvider,
      Provider<ActivityCleaner> activityCleanerProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    return new UseCaseInitAppsflyerOnCreate_Factory(
        aliveRunnerProvider,
        appStatesGraphProvider,
        activityProvider,
        userControllerProvider,
        rocketProvider,
        activityCleanerProvider,
        activityCallbacksProvider);
  }
}
