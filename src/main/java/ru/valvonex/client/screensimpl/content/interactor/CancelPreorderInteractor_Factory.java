/*
 * Dagger factory for CancelPreorderInteractor: create wraps a repository provider, get() pulls a
 * repository from it and builds a new interactor each time, and newInstance calls the constructor
 * directly with a repository already in hand.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.repository.CancelPreorderRepository;

@DaggerGenerated
public final class CancelPreorderInteractor_Factory implements Factory<CancelPreorderInteractor> {
  public final Provider<CancelPreorderRepository> repositoryProvider;

  public CancelPreorderInteractor_Factory(Provider<CancelPreorderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelPreorderInteractor get() {
    // A repository is requested from the provider on every call, so the provider decides whether
    // repositories are shared.
    return newInstance(repositoryProvider.get());
  }

  public static CancelPreorderInteractor_Factory create(
      Provider<CancelPreorderRepository> repositoryProvider) {
    return new CancelPreorderInteractor_Factory(repositoryProvider);
  }

  public static CancelPreorderInteractor newInstance(CancelPreorderRepository repository) {
    return new CancelPreorderInteractor(repository);
  }
}
