/*
 * Dagger factory that builds ProblemCategoriesRequestInteractor from a provider of its one
 * repository dependency. The container calls create once with the provider, then calls get
 * whenever it needs an interactor. Code that already holds a repository can call newInstance
 * directly.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.screenproblemcategories.repository.ProblemCategoriesRequestRepository;

@DaggerGenerated
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ProblemCategoriesRequestInteractor_Factory implements Factory<ProblemCategoriesRequestInteractor> {
  public final Provider<ProblemCategoriesRequestRepository> problemCategoriesRequestRepositoryProvider;

  public ProblemCategoriesRequestInteractor_Factory(
      Provider<ProblemCategoriesRequestRepository> problemCategoriesRequestRepositoryProvider) {
    this.problemCategoriesRequestRepositoryProvider = problemCategoriesRequestRepositoryProvider;
  }

  @Override
  public ProblemCategoriesRequestInteractor get() {
    // The provider is read on every call and a fresh interactor is built each time; this class
    // keeps no cached instance.
    return newInstance(problemCategoriesRequestRepositoryProvider.get());
  }

  public static ProblemCategoriesRequestInteractor_Factory create(
      Provider<ProblemCategoriesRequestRepository> problemCategoriesRequestRepositoryProvider) {
    return new ProblemCategoriesRequestInteractor_Factory(problemCategoriesRequestRepositoryProvider);
  }

  // This is the only place that calls the interactor's constructor, so a change to that
  // constructor's parameters must be matched here.
  public static ProblemCategoriesRequestInteractor newInstance(
      ProblemCategoriesRequestRepository problemCategoriesRequestRepository) {
    return new ProblemCategoriesRequestInteractor(problemCategoriesRequestRepository);
  }
}
