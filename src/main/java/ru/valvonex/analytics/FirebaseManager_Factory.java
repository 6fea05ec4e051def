/*
 * Dagger factory that builds a FirebaseManager from a CrashlyticsManager provider and a Context
 * provider. Instances come only from the static create method, and get() builds a new manager on
 * each call without caching.
 */
package ru.valvonex.analytics;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseManager_Factory implements Factory<FirebaseManager> {
  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<Context> contextProvider;

  private FirebaseManager_Factory(Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Context> contextProvider) {
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseManager get() {
    // Both providers are queried on every call, in constructor-argument order; any scoping comes
    // from the providers themselves.
    return new FirebaseManager(crashlyticsManagerProvider.get(), contextProvider.get());
  }

  public static FirebaseManager_Factory create(
      Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Context> contextProvider) {
    return new FirebaseManager_Factory(crashlyticsManagerProvider, contextProvider);
  }
}
