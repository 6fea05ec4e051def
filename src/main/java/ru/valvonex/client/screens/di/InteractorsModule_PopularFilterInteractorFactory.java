/*
 * Supplies a PopularFilterInteractor by resolving a PopularFilterRepository on each get() call and
 * passing it to InteractorsModule.popularFilterInteractor, rejecting a null result.
 */
package ru.valvonex.client.screens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.pages.interactor.old.PopularFilterInteractor;
import ru.valvonex.pages.repository.old.PopularFilterRepository;

public final class InteractorsModule_PopularFilterInteractorFactory implements Factory<PopularFilterInteractor> {
  private final InteractorsModule module;

  private final Provider<PopularFilterRepository> repositoryProvider;

  public InteractorsModule_PopularFilterInteractorFactory(final InteractorsModule module,
      final Provider<PopularFilterRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call pulls the repository from its provider again, so whether built interactors share
   * one repository depends only on that provider.
   */
  @Override
  public final PopularFilterInteractor get() {
    return popularFilterInteractor(module, repositoryProvider.get());
  }

  public static InteractorsModule_PopularFilterInteractorFactory create(final InteractorsModule module,
      final Provider<PopularFilterRepository> repositoryProvider) {
    return new InteractorsModule_PopularFilterInteractorFactory(module, repositoryProvider);
  }

  public static PopularFilterInteractor popularFilterInteractor(final InteractorsModule instance,
      final PopularFilterRepository repository) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null.
    return Preconditions.checkNotNull(InteractorsModule.popularFilterInteractor(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
