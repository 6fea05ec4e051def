/*
 * Dagger factory that builds a new UseCaseDisplayMetricsUpdater on every get(), passing it the
 * Context and ActivityCallbacksProvider resolved from two stored providers; create only captures
 * those providers.
 */
package ru.valvonex.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseDisplayMetricsUpdater_Factory implements Factory<UseCaseDisplayMetricsUpdater> {
  public final Provider<Context> contextProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  private UseCaseDisplayMetricsUpdater_Factory(Provider<Context> contextProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    this.contextProvider = contextProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
  }

  @Override
  public UseCaseDisplayMetricsUpdater get() {
    // The Context provider is called before the activity-callbacks provider because Java evaluates
    // arguments left to right; both are resolved again on each call and never cached here.
    return new UseCaseDisplayMetricsUpdater(contextProvider.get(), activityCallbacksProvider.get());
  }

  public static UseCaseDisplayMetricsUpdater_Factory create(Provider<Context> contextProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    return new UseCaseDisplayMetricsUpdater_Factory(contextProvider, activityCallbacksProvider);
  }
}
