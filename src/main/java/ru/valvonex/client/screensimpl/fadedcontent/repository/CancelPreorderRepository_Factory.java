/*
 * Dagger factory whose get pulls a version runner from its provider and constructs a new
 * CancelPreorderRepository, so each call returns a distinct instance.
 */
package ru.valvonex.client.screensimpl.fadedcontent.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CancelPreorderRepository_Factory implements Factory<CancelPreorderRepository> {
  /**
   * Kept unresolved and queried only inside get, at the time a repository is built.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public CancelPreorderRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public CancelPreorderRepository get() {
    return new CancelPreorderRepository(versionProvider.get());
  }
}
