/*
 * Dagger factory that builds a UseCaseClearMemoryOnDestroy from a single ActivityCleaner provider,
 * asking that provider for the cleaner again on every get() call.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseClearMemoryOnDestroy_Factory implements Factory<UseCaseClearMemoryOnDestroy> {
  public final Provider<ActivityCleaner> activityCleanerProvider;

  public UseCaseClearMemoryOnDestroy_Factory(Provider<ActivityCleaner> activityCleanerProvider) {
    this.activityCleanerProvider = activityCleanerProvider;
  }

  @Override
  public UseCaseClearMemoryOnDestroy get() {
    // Returns a new use case per call; whether the cleaner inside is shared depends on how the
    // provider's binding is scoped.
    return new UseCaseClearMemoryOnDestroy(activityCleanerProvider.get());
  }
}
