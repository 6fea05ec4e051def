/*
 * Supplies a QuickLinksInteractor built from a CollectionsRepository: the repository provider is
 * resolved on each get(), and its value is passed to InteractorsModule.quickLinksInteractor, with
 * a null result rejected.
 */
package ru.valvonex.client.screens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.pages.interactor.old.QuickLinksInteractor;
import ru.valvonex.pages.repository.old.CollectionsRepository;

public final class InteractorsModule_QuickLinksInteractorFactory implements Factory<QuickLinksInteractor> {
  private final InteractorsModule module;

  /**
   * Typed as CollectionsRepository even though the product is a QuickLinksInteractor, because the
   * module method takes that repository type.
   */
  private final Provider<CollectionsRepository> repositoryProvider;

  public InteractorsModule_QuickLinksInteractorFactory(final InteractorsModule module,
      final Provider<CollectionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final QuickLinksInteractor get() {
    return quickLinksInteractor(module, repositoryProvider.get());
  }

  public static InteractorsModule_QuickLinksInteractorFactory create(final InteractorsModule module,
      final Provider<CollectionsRepository> repositoryProvider) {
    return new InteractorsModule_QuickLinksInteractorFactory(module, repositoryProvider);
  }

  public static QuickLinksInteractor quickLinksInteractor(final InteractorsModule instance,
      final CollectionsRepository repository) {
    // A null from the module method turns into a NullPointerException with this message rather
    // than a null interactor.
    return Preconditions.checkNotNull(InteractorsModule.quickLinksInteractor(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
