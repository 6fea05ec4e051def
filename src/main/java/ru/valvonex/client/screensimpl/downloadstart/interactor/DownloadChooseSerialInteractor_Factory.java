/*
 * Dagger factory that builds a new DownloadChooseSerialInteractor on each get(), taking the
 * strings wrapper, downloads settings provider and preferences manager from their providers at
 * that moment.
 */
package ru.valvonex.client.screensimpl.downloadstart.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadChooseSerialInteractor_Factory implements Factory<DownloadChooseSerialInteractor> {
  /**
   * Providers are only stored here; each one is resolved once per get() call.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<DownloadsSettingsProvider> downloadsSettingsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public DownloadChooseSerialInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<DownloadsSettingsProvider> downloadsSettingsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.downloadsSettingsProvider = downloadsSettingsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DownloadChooseSerialInteractor get() {
    // Arguments follow the constructor's order, which the subclass passes straight on to its
    // parent's constructor.
    return new DownloadChooseSerialInteractor(stringsProvider.get(), downloadsSettingsProvider.get(), preferencesManagerProvider.get());
  }
}
