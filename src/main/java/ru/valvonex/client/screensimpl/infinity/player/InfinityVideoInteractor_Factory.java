/*
 * Builds InfinityVideoInteractor objects for Dagger from a FlowItemsRepository, an
 * InfinityMiniDramaRepository and a FlowPreloadController. The factory leaves the three providers
 * unresolved until get(). get() then fetches one value from each and hands them to a new
 * interactor in constructor order.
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
public final class InfinityVideoInteractor_Factory implements Factory<InfinityVideoInteractor> {
  public final Provider<FlowItemsRepository> flowRepositoryProvider;

  /**
   * When this is an InfinityMiniDramaRepository_Factory, each interactor receives its own new
   * repository rather than a shared one.
   */
  public final Provider<InfinityMiniDramaRepository> miniDramaRepositoryProvider;

  public final Provider<FlowPreloadController> flowPreloadControllerProvider;

  private InfinityVideoInteractor_Factory(Provider<FlowItemsRepository> flowRepositoryProvider,
      Provider<InfinityMiniDramaRepository> miniDramaRepositoryProvider,
      Provider<FlowPreloadController> flowPreloadControllerProvider) {
    this.flowRepositoryProvider = flowRepositoryProvider;
    this.miniDramaRepositoryProvider = miniDramaRepositoryProvider;
    this.flowPreloadControllerProvider = flowPreloadControllerProvider;
  }

  @Override
  public InfinityVideoInteractor get() {
    // Each interactor costs three provider calls, so building two interactors, for example,
    // queries each provider twice.
    return new InfinityVideoInteractor(flowRepositoryProvider.get(), miniDramaRepositoryProvider.get(), flowPreloadControllerProvider.get());
  }

  public static InfinityVideoInteractor_Factory create(
      Provider<FlowItemsRepository> flowRepositoryProvider,
      Provider<InfinityMiniDramaRepository> miniDramaRepositoryProvider,
      Provider<FlowPreloadController> flowPreloadControllerProvider) {
    return new InfinityVideoInteractor_Factory(flowRepositoryProvider, miniDramaRepositoryProvider, flowPreloadControllerProvider);
  }
}
