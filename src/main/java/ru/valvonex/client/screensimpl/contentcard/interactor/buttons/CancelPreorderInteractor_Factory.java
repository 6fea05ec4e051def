/*
 * Builds CancelPreorderInteractor objects for dependency injection, each from a repository taken
 * from a provider at the moment it is asked for.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.contentcard.repository.CancelPreorderRepository;

@DaggerGenerated
public final class CancelPreorderInteractor_Factory implements Factory<CancelPreorderInteractor> {
  public final Provider<CancelPreorderRepository> mRepositoryProvider;

  public CancelPreorderInteractor_Factory(
      Provider<CancelPreorderRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public CancelPreorderInteractor get() {
    // Asks the provider for a repository on every call and builds a new interactor every time, so
    // whether repeated calls share one repository depends on that provider.
    return newInstance(mRepositoryProvider.get());
  }

  public static CancelPreorderInteractor_Factory create(
      Provider<CancelPreorderRepository> mRepositoryProvider) {
    return new CancelPreorderInteractor_Factory(mRepositoryProvider);
  }

  public static CancelPreorderInteractor newInstance(CancelPreorderRepository mRepository) {
    return new CancelPreorderInteractor(mRepository);
  }
}
