/*
 * Supplies InfinityBlocksController instances to Dagger from six providers, one for each
 * controller constructor argument. The constructor only stores the providers and resolves nothing,
 * so building the factory has no side effects. get() asks every provider for a value and passes
 * the results to a new controller, so repeated calls produce separate controllers.
 */
package ru.valvonex.client.screensimpl.infinity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.mapi.AbTestsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityBlocksController_Factory implements Factory<InfinityBlocksController> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<InfinityRepository> repositoryProvider;

  public final Provider<InfinitySaveSeenItemsInteractor> saveSeenItemsInteractorProvider;

  // InfinityScreenPresenter_Factory also takes an InfinityBlocksProvider provider.
  // InfinityBlocksProvider_Factory.get() builds a new object on each call, so the controller and
  // the presenter hold the same blocks provider only if the binding above that factory reuses its
  // result.
  public final Provider<InfinityBlocksProvider> blocksProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  // The same InfinityScreenRocketInteractor type is also passed to the presenter, so the same
  // sharing question applies to it.
  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  public InfinityBlocksController_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<InfinityRepository> repositoryProvider,
      Provider<InfinitySaveSeenItemsInteractor> saveSeenItemsInteractorProvider,
      Provider<InfinityBlocksProvider> blocksProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.saveSeenItemsInteractorProvider = saveSeenItemsInteractorProvider;
    this.blocksProvider = blocksProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public final InfinityBlocksController get() {
    // Java evaluates arguments left to right, so the AbTestsManager and repository are obtained
    // before the seen-items interactor and the blocks provider. If any provider throws, no
    // controller is built.
    return new InfinityBlocksController(abTestsManagerProvider.get(), repositoryProvider.get(), saveSeenItemsInteractorProvider.get(), blocksProvider.get(), resourcesProvider.get(), rocketInteractorProvider.get());
  }
}
