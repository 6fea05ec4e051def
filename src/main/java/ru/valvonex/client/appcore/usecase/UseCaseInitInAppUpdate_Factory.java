/*
 * Produces UseCaseInitInAppUpdate objects from three providers: an AliveRunner, an AppStatesGraph
 * and an Activity. The create method is the only way to obtain the factory. Each get() queries all
 * three providers afresh and constructs a new use case from their values.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseInitInAppUpdate_Factory implements Factory<UseCaseInitInAppUpdate> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Activity> activityProvider;

  private UseCaseInitInAppUpdate_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Activity> activityProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public UseCaseInitInAppUpdate get() {
    // The Activity is taken at this moment, so each use case is tied to whichever Activity the
    // provider returns when get() runs, not when the factory was created.
    return new UseCaseInitInAppUpdate(
        aliveRunnerProvider.get(), appStatesGraphProvider.get(), activityProvider.get());
  }

  public static UseCaseInitInAppUpdate_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Activity> activityProvider) {
    return new UseCaseInitInAppUpdate_Factory(
        aliveRunnerProvider, appStatesGraphProvider, activityProvider);
  }
}
