/*
 * Supplies the repositories module's polls binding by building a PollsRepositoryImpl around the
 * UserController taken from its provider.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.rx.PollsRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoriesModule_PollsRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider userControllerProvider;

  public RepositoriesModule_PollsRepositoryFactory(RepositoriesModule module,
      Provider<UserController> userControllerProvider) {
    this.module = module;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a separate repository around whatever UserController the provider returns
    // at that moment.
    return new PollsRepositoryImpl((UserController) userControllerProvider.get());
  }
}
