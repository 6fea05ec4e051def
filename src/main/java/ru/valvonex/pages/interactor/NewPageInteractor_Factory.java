/*
 * Dependency-injection factory that builds NewPageInteractor from a provided NewPageRepository;
 * create wraps a provider, and newInstance builds directly from a repository.
 */
package ru.valvonex.pages.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.pages.repository.NewPageRepository;

public final class NewPageInteractor_Factory implements Factory<NewPageInteractor> {
  private final Provider<NewPageRepository> repositoryProvider;

  public NewPageInteractor_Factory(Provider<NewPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewPageInteractor get() {
    // Pulls a repository from the provider on each call and returns a new interactor every time.
    return newInstance(repositoryProvider.get());
  }

  public static NewPageInteractor_Factory create(Provider<NewPageRepository> repositoryProvider) {
    return new NewPageInteractor_Factory(repositoryProvider);
  }

  public static NewPageInteractor newInstance(NewPageRepository repository) {
    return new NewPageInteractor(repository);
  }
}
