/*
 * Supplies CancelPreorderRepository instances to Dagger from a single version-info provider. get()
 * reads it and passes the value to newInstance, which calls the repository's constructor.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
public final class CancelPreorderRepository_Factory implements Factory<CancelPreorderRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public CancelPreorderRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public CancelPreorderRepository get() {
    // Reads the provider on every call and keeps no instance between calls.
    return newInstance(versionProvider.get());
  }

  public static CancelPreorderRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    return new CancelPreorderRepository_Factory(versionProvider);
  }

  /**
   * Only the version source is needed, because the repository's constructor takes no cache.
   */
  public static CancelPreorderRepository newInstance(VersionInfoProvider.Runner versionProvider) {
    return new CancelPreorderRepository(versionProvider);
  }
}
