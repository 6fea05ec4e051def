/*
 * Dagger factory that turns InteractorsModule.blockInteractor into a Factory<BlockInteractor>. It
 * keeps providers for the PageRepository and ConnectionController, resolves both on each get() and
 * hands them to the static module method, rejecting a null result.
 */
package ru.valvonex.client.screens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.pages.interactor.old.BlockInteractor;
import ru.valvonex.pages.repository.old.PageRepository;

public final class InteractorsModule_BlockInteractorFactory implements Factory<BlockInteractor> {
  private final InteractorsModule module;

  /**
   * Not resolved at construction; get() calls it anew on every request.
   */
  private final Provider<PageRepository> repositoryProvider;

  private final Provider<ConnectionController> connectionControllerProvider;

  public InteractorsModule_BlockInteractorFactory(InteractorsModule module,
      Provider<PageRepository> repositoryProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public BlockInteractor get() {
    // Passes the repository first, then the connection controller, matching the module method's
    // parameter order. Nothing is cached, so each call returns a fresh interactor.
    return blockInteractor(module, repositoryProvider.get(), connectionControllerProvider.get());
  }

  public static InteractorsModule_BlockInteractorFactory create(InteractorsModule module,
      Provider<PageRepository> repositoryProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    return new InteractorsModule_BlockInteractorFactory(module, repositoryProvider, connectionControllerProvider);
  }

  public static BlockInteractor blockInteractor(InteractorsModule instance,
      PageRepository repository, ConnectionController connectionController) {
    // The module method is not marked @Nullable, so a null return throws NullPointerException with
    // this message instead of injecting null.
    return Preconditions.checkNotNull(InteractorsModule.blockInteractor(repository, connectionController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
