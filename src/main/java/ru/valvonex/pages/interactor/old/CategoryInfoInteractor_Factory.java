/*
 * Dependency-injection factory for CategoryInfoInteractor, built from a VersionInfoProvider.Runner
 * and a CategoryInfoRepository. get resolves both providers and passes them to newInstance in
 * constructor order, runner first; create only wraps the two providers.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pages.repository.old.CategoryInfoRepository;

public final class CategoryInfoInteractor_Factory implements Factory<CategoryInfoInteractor> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<CategoryInfoRepository> repositoryProvider;

  public CategoryInfoInteractor_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<CategoryInfoRepository> repositoryProvider) {
    this.runnerProvider = runnerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryInfoInteractor get() {
    // Resolves both providers on every call, so each call returns a new interactor.
    return newInstance(runnerProvider.get(), repositoryProvider.get());
  }

  public static CategoryInfoInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<CategoryInfoRepository> repositoryProvider) {
    return new CategoryInfoInteractor_Factory(runnerProvider, repositoryProvider);
  }

  /**
   * Builds directly from instances, bypassing the providers.
   */
  public static CategoryInfoInteractor newInstance(VersionInfoProvider.Runner runner,
      CategoryInfoRepository repository) {
    return new CategoryInfoInteractor(runner, repository);
  }
}
