/*
 * Builds UseCaseInitAppsflyerOnCreate for Dagger from six providers. The constructor only stores
 * the providers. Nothing is resolved until get(), which asks each provider for one value and
 * passes the six values to the use case's constructor.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseInitAppsflyerOnCreate_Factory implements Factory<UseCaseInitAppsflyerOnCreate> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  // Queried again on every get(), so each built use case receives whatever Activity the provider
  // yields at that moment. No Activity is fixed when the factory is created.
  public final Provider<Activity> activityProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public UseCaseInitAppsflyerOnCreate_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Activity> activityProvider,
      Provider<UserController> userControllerProvider, Provider<Rocket> rocketProvider,
      Provider<ActivityCleaner> activityCleanerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityProvider = activityProvider;
    this.userControllerProvider = userControllerProvider;
    this.rocketProvider = rocketProvider;
    this.activityCleanerProvider = activityCleanerProvider;
  }

  @Override
  public UseCaseInitAppsflyerOnCreate get() {
    // Provider values are requested in constructor parameter order. Each call builds a new
    // instance, because this factory keeps no cached result.
    return new UseCaseInitAppsflyerOnCreate(aliveRunnerProvider.get(), appStatesGraphProvider.get(), activityProvider.get(), userControllerProvider.get(), rocketProvider.get(), activityCleanerProvider.get());
  }
}
