/*
 * Dagger factory for RecommendationsRequestInteractor. It holds the repository provider, and get
 * resolves it and passes the value to newInstance, which calls the constructor marked with
 * @Inject.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.repository.RecommendationsRequestRepository;

@DaggerGenerated
public final class RecommendationsRequestInteractor_Factory implements Factory<RecommendationsRequestInteractor> {
  public final Provider<RecommendationsRequestRepository> repositoryProvider;

  public RecommendationsRequestInteractor_Factory(
      Provider<RecommendationsRequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendationsRequestInteractor get() {
    // Each call resolves the provider again and builds a new interactor.
    return newInstance(repositoryProvider.get());
  }

  public static RecommendationsRequestInteractor_Factory create(
      Provider<RecommendationsRequestRepository> repositoryProvider) {
    return new RecommendationsRequestInteractor_Factory(repositoryProvider);
  }

  public static RecommendationsRequestInteractor newInstance(
      RecommendationsRequestRepository repository) {
    // Direct construction path for callers that already hold a repository.
    return new RecommendationsRequestInteractor(repository);
  }
}
