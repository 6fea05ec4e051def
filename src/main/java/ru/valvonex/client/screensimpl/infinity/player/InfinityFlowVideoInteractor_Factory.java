/*
 * Creates InfinityFlowVideoInteractor objects. It holds a FlowItemsRepository provider and a
 * FlowPreloadController provider, and on each get() resolves them in that order to build a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.infinity.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository;
import ru.valvonex.client.player.FlowPreloadController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityFlowVideoInteractor_Factory implements Factory<InfinityFlowVideoInteractor> {
  public final Provider<FlowItemsRepository> repositoryProvider;

  public final Provider<FlowPreloadController> flowPreloadControllerProvider;

  public InfinityFlowVideoInteractor_Factory(Provider<FlowItemsRepository> repositoryProvider,
      Provider<FlowPreloadController> flowPreloadControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.flowPreloadControllerProvider = flowPreloadControllerProvider;
  }

  @Override
  public InfinityFlowVideoInteractor get() {
    // Returns a new interactor per call. Any sharing of the repository or preload controller
    // between calls comes from the providers themselves.
    return new InfinityFlowVideoInteractor(repositoryProvider.get(), flowPreloadControllerProvider.get());
  }
}
