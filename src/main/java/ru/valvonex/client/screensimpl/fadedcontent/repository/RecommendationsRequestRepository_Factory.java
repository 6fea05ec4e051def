/*
 * Dagger factory: each get resolves the version runner from its provider and wraps it in a new
 * RecommendationsRequestRepository.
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
public final class RecommendationsRequestRepository_Factory implements Factory<RecommendationsRequestRepository> {
  /**
   * Resolved lazily inside get, not when the factory is constructed.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RecommendationsRequestRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public RecommendationsRequestRepository get() {
    return new RecommendationsRequestRepository(versionProvider.get());
  }
}
