/*
 * Builds DownloadRepository objects for Dagger by passing the stored preferences manager
 * provider's value into the constructor.
 */
package ru.valvonex.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
  public final Provider<PreferencesManager> preferencesManagerProvider;

  public DownloadRepository_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public final DownloadRepository get() {
    // A new repository is made on every call, with the preferences manager fetched from the
    // provider at that moment.
    return new DownloadRepository(preferencesManagerProvider.get());
  }
}
