/*
 * Dagger factory that creates a new RateContentRepository on every get, passing the version runner
 * resolved from its provider at that moment; this class caches nothing.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateContentRepository_Factory implements Factory<RateContentRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public RateContentRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider) {
    this.mVersionProvider = mVersionProvider;
  }

  @Override
  public final RateContentRepository get() {
    return new RateContentRepository(mVersionProvider.get());
  }
}
