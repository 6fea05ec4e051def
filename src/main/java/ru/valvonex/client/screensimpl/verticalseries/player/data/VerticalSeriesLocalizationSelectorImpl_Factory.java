/*
 * Dagger factory producing VerticalSeriesLocalizationSelectorImpl objects, each wired with the
 * PreferencesManager taken from the stored provider at the moment get runs.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.preference.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalSeriesLocalizationSelectorImpl_Factory implements Factory<VerticalSeriesLocalizationSelectorImpl> {
  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Private, so instances come only through create, which does no checks; a null provider shows up
   * only later, as a NullPointerException when get dereferences it.
   */
  private VerticalSeriesLocalizationSelectorImpl_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public VerticalSeriesLocalizationSelectorImpl get() {
    // Returns a new selector on every call rather than caching one.
    return new VerticalSeriesLocalizationSelectorImpl(preferencesManagerProvider.get());
  }

  public static VerticalSeriesLocalizationSelectorImpl_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new VerticalSeriesLocalizationSelectorImpl_Factory(preferencesManagerProvider);
  }
}
