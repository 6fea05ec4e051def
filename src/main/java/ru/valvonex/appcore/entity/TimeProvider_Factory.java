/*
 * Dagger factory that creates a TimeProvider from a PreferencesManager, asking the provider for it
 * each time get() is called.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeProvider_Factory implements Factory<TimeProvider> {
  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public TimeProvider_Factory(Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public final TimeProvider get() {
    // A new TimeProvider is returned on every call; no instance is cached here.
    return new TimeProvider(mPreferencesManagerProvider.get());
  }
}
