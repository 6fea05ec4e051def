/*
 * Dagger factory that builds a SubscriptionStateFactory on demand from an injected
 * ResourcesWrapper provider.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.states;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;

public final class SubscriptionStateFactory_Factory implements Factory<SubscriptionStateFactory> {
  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public SubscriptionStateFactory_Factory(Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public final SubscriptionStateFactory get() {
    // Each call asks the provider again and returns a new instance, so this factory caches
    // nothing.
    return new SubscriptionStateFactory(resourcesWrapperProvider.get());
  }

}
