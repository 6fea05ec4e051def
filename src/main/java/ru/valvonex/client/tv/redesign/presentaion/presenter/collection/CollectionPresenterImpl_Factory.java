/*
 * Dagger factory that builds CollectionPresenterImpl from six providers, one for each constructor
 * argument, passed in the constructor's parameter order. It sits in the presenter's package
 * because that constructor is package-private.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.collection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class CollectionPresenterImpl_Factory implements Factory<CollectionPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringResourceWrapper> resourcesWrapperProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<CollectionUseCase> collectionUseCaseProvider;

  private final Provider<Rocket> rocketProvider;

  /**
   * Supplies the collection the presenter starts with, which becomes its initial mCollectionInfo.
   */
  private final Provider<CollectionInfo> collectionInfoProvider;

  public CollectionPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider,
      Provider<UserController> userControllerProvider,
      Provider<CollectionUseCase> collectionUseCaseProvider, Provider<Rocket> rocketProvider,
      Provider<CollectionInfo> collectionInfoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.userControllerProvider = userControllerProvider;
    this.collectionUseCaseProvider = collectionUseCaseProvider;
    this.rocketProvider = rocketProvider;
    this.collectionInfoProvider = collectionInfoProvider;
  }

  @Override
  public CollectionPresenterImpl get() {
    // Every call asks each provider for a value and builds a new presenter, so this factory caches
    // no instance; whether the dependencies are shared depends on the providers.
    return new CollectionPresenterImpl(navigatorProvider.get(), resourcesWrapperProvider.get(),
        userControllerProvider.get(), collectionUseCaseProvider.get(), rocketProvider.get(),
        collectionInfoProvider.get());
  }

}
