/*
 * Creates a YearsProvider for Dagger from a time provider and the app build configuration. Both
 * are resolved only when get() runs. Each call returns a new YearsProvider built from whatever the
 * two providers return at that moment.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class YearsProvider_Factory implements Factory {
  public final Provider<TimeProvider> timeProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public YearsProvider_Factory(Provider<TimeProvider> timeProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.timeProvider = timeProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public final Object get() {
    // The time provider comes first, then the build configuration, as the constructor takes them.
    return new YearsProvider(timeProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
