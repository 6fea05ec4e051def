/*
 * Dagger factory that builds BundlesPresenterImpl from nine Providers, one for each constructor
 * parameter. The constructor only stores the Providers. Each call to get asks every Provider for
 * its value at that moment and returns a new presenter. Whether those values are shared across
 * presenters depends on the Provider bindings, not on this class.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.bundles;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.CollectionProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ContentPurchaseOptionsMulti;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

public final class BundlesPresenterImpl_Factory implements Factory<BundlesPresenterImpl> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<CollectionUseCase> collectionUseCaseProvider;
  private final Provider<CollectionProductOptionsUseCase> collectionProductOptionsUseCaseProvider;
  private final Provider<ContentPurchaseOptionsMulti> contentPurchaseOptionsMultiProvider;
  /**
   * Boxed Integer; get unboxes it into the constructor's int, so a null value throws
   * NullPointerException.
   */
  private final Provider<Integer> collectionIDProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Rocket> rocketProvider;

  /**
   * Only keeps the Providers; no dependency is resolved until get is called.
   */
  public BundlesPresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<Navigator> navigatorProvider, Provider<UserController> userControllerProvider,
      Provider<CollectionUseCase> collectionUseCaseProvider,
      Provider<CollectionProductOptionsUseCase> collectionProductOptionsUseCaseProvider,
      Provider<ContentPurchaseOptionsMulti> contentPurchaseOptionsMultiProvider,
      Provider<Integer> collectionIDProvider, Provider<Resources> resourcesProvider,
      Provider<Rocket> rocketProvider) {
    this.runnerProvider = runnerProvider;
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.collectionUseCaseProvider = collectionUseCaseProvider;
    this.collectionProductOptionsUseCaseProvider = collectionProductOptionsUseCaseProvider;
    this.contentPurchaseOptionsMultiProvider = contentPurchaseOptionsMultiProvider;
    this.collectionIDProvider = collectionIDProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public BundlesPresenterImpl get() {
    // Each call builds a new presenter with its own state, such as the pending product id.
    // Presenters from separate calls share only what the Providers hand back. The arguments follow
    // the constructor's parameter order.
    return new BundlesPresenterImpl(runnerProvider.get(), navigatorProvider.get(), userControllerProvider.get(), collectionUseCaseProvider.get(), collectionProductOptionsUseCaseProvider.get(), contentPurchaseOptionsMultiProvider.get(), collectionIDProvider.get(), resourcesProvider.get(), rocketProvider.get());
  }
}
