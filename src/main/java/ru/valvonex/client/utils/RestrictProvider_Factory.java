/*
 * Dagger factory that builds RestrictProvider objects from two providers. create only wraps the
 * providers and resolves nothing. get() asks each provider for its current PreferencesManager and
 * AppBuildConfiguration and hands them to newInstance. newInstance calls the injected constructor
 * directly, so it can also be used without any providers.
 */
package ru.valvonex.client.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class RestrictProvider_Factory implements Factory<RestrictProvider> {
  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public RestrictProvider_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public RestrictProvider get() {
    // Providers are resolved here rather than in the constructor, and newInstance uses new, so
    // every get() call returns a separate RestrictProvider.
    return newInstance(preferencesManagerProvider.get(), appBuildConfigurationProvider.get());
  }

  public static RestrictProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    return new RestrictProvider_Factory(preferencesManagerProvider, appBuildConfigurationProvider);
  }

  public static RestrictProvider newInstance(PreferencesManager preferences,
      AppBuildConfiguration appBuildConfiguration) {
    return new RestrictProvider(preferences, appBuildConfiguration);
  }
}
