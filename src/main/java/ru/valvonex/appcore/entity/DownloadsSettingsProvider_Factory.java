/*
 * Dagger factory for DownloadsSettingsProvider, combining a PreferencesManager, the download
 * process handler, a Context and a DeviceSettingsProvider. Nothing is resolved in the constructor;
 * get() takes one value from each provider and passes them to a new DownloadsSettingsProvider on
 * every call.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.download.process.FilesDownloadProcessHandler;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadsSettingsProvider_Factory implements Factory<DownloadsSettingsProvider> {
  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<FilesDownloadProcessHandler> mDownloadProcessHandlerProvider;

  public final Provider<Context> mContextProvider;

  /**
   * Supplies a DeviceSettingsProvider; whatever this provider does to produce it happens inside
   * get() below, before the DownloadsSettingsProvider is built.
   */
  public final Provider<DeviceSettingsProvider> mDeviceSettingsProvider;

  public DownloadsSettingsProvider_Factory(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<FilesDownloadProcessHandler> mDownloadProcessHandlerProvider,
      Provider<Context> mContextProvider,
      Provider<DeviceSettingsProvider> mDeviceSettingsProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mDownloadProcessHandlerProvider = mDownloadProcessHandlerProvider;
    this.mContextProvider = mContextProvider;
    this.mDeviceSettingsProvider = mDeviceSettingsProvider;
  }

  @Override
  public final DownloadsSettingsProvider get() {
    // The four values are fetched in field order, which matches the constructor's parameter order.
    return new DownloadsSettingsProvider(mPreferencesManagerProvider.get(), mDownloadProcessHandlerProvider.get(), mContextProvider.get(), mDeviceSettingsProvider.get());
  }
}
