/*
 * A Dagger factory for SubscriptionOptionStateInteractor holding a provider for the resources
 * wrapper. Each get call resolves the provider and constructs a new interactor. The static create
 * and newInstance methods build the factory or an instance directly.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionOptionStateInteractor_Factory implements Factory<SubscriptionOptionStateInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  public SubscriptionOptionStateInteractor_Factory(Provider<ResourcesWrapper> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SubscriptionOptionStateInteractor get() {
    // The provider is resolved on every call, so each call yields a separate interactor.
    return newInstance(resourcesProvider.get());
  }

  public static SubscriptionOptionStateInteractor_Factory create(
      Provider<ResourcesWrapper> resourcesProvider) {
    return new SubscriptionOptionStateInteractor_Factory(resourcesProvider);
  }

  public static SubscriptionOptionStateInteractor newInstance(ResourcesWrapper resources) {
    return new SubscriptionOptionStateInteractor(resources);
  }
}
