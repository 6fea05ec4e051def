/*
 * Creates CollectionItemsStateInteractor objects for Dagger from providers of a
 * SubscriptionController, a ResourcesWrapper and an AbTestsManager. create() stores the three
 * providers. Every get() resolves them in that order and constructs a fresh interactor, so this
 * class shares nothing between calls.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.mapi.AbTestsManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionItemsStateInteractor_Factory implements Factory<CollectionItemsStateInteractor> {
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * Reachable only through create(), which passes its arguments in the same order as this
   * parameter list.
   */
  private CollectionItemsStateInteractor_Factory(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.resourcesProvider = resourcesProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public CollectionItemsStateInteractor get() {
    // If the subscription controller provider throws, the resources and A/B test providers are
    // never called, since arguments are evaluated left to right.
    return new CollectionItemsStateInteractor(subscriptionControllerProvider.get(), resourcesProvider.get(), abTestsManagerProvider.get());
  }

  public static CollectionItemsStateInteractor_Factory create(
      Provider subscriptionControllerProvider,
      Provider resourcesProvider,
      Provider abTestsManagerProvider) {
    return new CollectionItemsStateInteractor_Factory(subscriptionControllerProvider, resourcesProvider, abTestsManagerProvider);
  }
}
