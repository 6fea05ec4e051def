/*
 * Supplies RecommendationsRequestRepository instances to Dagger from a single version-info
 * provider. get() reads it on each call and passes the value to newInstance, which calls the
 * constructor.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
public final class RecommendationsRequestRepository_Factory implements Factory<RecommendationsRequestRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RecommendationsRequestRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public RecommendationsRequestRepository get() {
    // A new repository is built on every call, and this factory keeps none.
    return newInstance(versionProvider.get());
  }

  public static RecommendationsRequestRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    return new RecommendationsRequestRepository_Factory(versionProvider);
  }

  /**
   * Lets callers that already hold a version runner build the repository without a provider.
   */
  public static RecommendationsRequestRepository newInstance(
      VersionInfoProvider.Runner versionProvider) {
    return new RecommendationsRequestRepository(versionProvider);
  }
}
