/*
 * Dagger factory that creates a new GetMyRateContentRepository on every get, with the runner taken
 * from the provider at call time; nothing is cached in this class.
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
public final class GetMyRateContentRepository_Factory implements Factory<GetMyRateContentRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public GetMyRateContentRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public final GetMyRateContentRepository get() {
    return new GetMyRateContentRepository(versionProvider.get());
  }
}
