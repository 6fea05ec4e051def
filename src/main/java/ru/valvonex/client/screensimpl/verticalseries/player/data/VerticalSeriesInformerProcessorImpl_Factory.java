/*
 * Dagger factory that builds VerticalSeriesInformerProcessorImpl from a single UserSettings
 * dependency; callers obtain the factory through create and then call get once for each instance
 * they want.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.UserSettings;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalSeriesInformerProcessorImpl_Factory implements Factory<VerticalSeriesInformerProcessorImpl> {
  public final Provider<UserSettings> userSettingsProvider;

  private VerticalSeriesInformerProcessorImpl_Factory(Provider<UserSettings> userSettingsProvider) {
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public VerticalSeriesInformerProcessorImpl get() {
    // Each call asks the provider for UserSettings again and constructs a new processor, since
    // this factory keeps no instance; any sharing of UserSettings depends on how the provider is
    // bound.
    return new VerticalSeriesInformerProcessorImpl(userSettingsProvider.get());
  }

  public static VerticalSeriesInformerProcessorImpl_Factory create(
      Provider<UserSettings> userSettingsProvider) {
    return new VerticalSeriesInformerProcessorImpl_Factory(userSettingsProvider);
  }
}
