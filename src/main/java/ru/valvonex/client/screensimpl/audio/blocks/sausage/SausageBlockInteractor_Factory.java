/*
 * Builds SausageBlockInteractor objects for Dagger from a navigator, a SausageRepository and the
 * sausage rocket and state interactors. create keeps the four providers, and get resolves each
 * once and constructs a new interactor. Because the rocket and state dependencies arrive as their
 * concrete factories, whose get methods always construct new objects, every interactor made here
 * gets its own rocket and state interactors.
 */
package ru.valvonex.client.screensimpl.audio.blocks.sausage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SausageBlockInteractor_Factory implements Factory<SausageBlockInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<SausageRepository> repositoryProvider;

  public final Provider<SausageBlockRocketInteractor> rocketInteractorProvider;

  public final Provider<SausageStateInteractor> stateInteractorProvider;

  private SausageBlockInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<SausageRepository> repositoryProvider,
      Provider<SausageBlockRocketInteractor> rocketInteractorProvider,
      Provider<SausageStateInteractor> stateInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
  }

  @Override
  public SausageBlockInteractor get() {
    // Arguments follow the constructor's parameter order: navigator, repository, rocket
    // interactor, state interactor.
    return new SausageBlockInteractor(navigatorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), stateInteractorProvider.get());
  }

  /**
   * Requires the concrete rocket and state factories, so those two dependencies cannot be replaced
   * by other providers through this method.
   */
  public static SausageBlockInteractor_Factory create(Provider<Navigator> navigatorProvider,
      Provider<SausageRepository> repositoryProvider,
      SausageBlockRocketInteractor_Factory rocketInteractorProvider,
      SausageStateInteractor_Factory stateInteractorProvider) {
    return new SausageBlockInteractor_Factory(navigatorProvider, repositoryProvider, rocketInteractorProvider, stateInteractorProvider);
  }
}
