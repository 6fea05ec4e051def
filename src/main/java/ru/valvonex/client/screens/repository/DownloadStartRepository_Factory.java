/*
 * Builds DownloadStartRepository objects for Dagger from a version runner provider and a download
 * repository provider, both kept unchanged after construction.
 */
package ru.valvonex.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadStartRepository_Factory implements Factory<DownloadStartRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  // Read only in get(), so the download repository is fetched each time a start repository is
  // built.
  public final Provider<DownloadRepository> downloadRepositoryProvider;

  public DownloadStartRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.versionProvider = versionProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public final DownloadStartRepository get() {
    // Each call constructs a new repository and asks both providers again, version runner first as
    // the constructor expects.
    return new DownloadStartRepository(versionProvider.get(), downloadRepositoryProvider.get());
  }
}
