/*
 * Builds GetRecommendsInteractor for Dagger. create wraps a version-runner provider and a
 * recommendations-repository provider. get() takes one instance from each on every call and hands
 * them to newInstance, which calls the injectable constructor. Whether those instances are shared
 * depends on how the providers are scoped.
 */
package ru.valvonex.client.screensimpl.testexample.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.testexample.repository.RecommendationsRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class GetRecommendsInteractor_Factory implements Factory<GetRecommendsInteractor> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  public GetRecommendsInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
  }

  @Override
  public GetRecommendsInteractor get() {
    return newInstance(versionInfoProvider.get(), recommendationsRepositoryProvider.get());
  }

  public static GetRecommendsInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider) {
    return new GetRecommendsInteractor_Factory(versionInfoProvider, recommendationsRepositoryProvider);
  }

  public static GetRecommendsInteractor newInstance(VersionInfoProvider.Runner versionProvider,
      RecommendationsRepository recommendationsRepository) {
    return new GetRecommendsInteractor(versionProvider, recommendationsRepository);
  }
}
