/*
 * Creates HydraScreenStateInteractor objects from a ResourcesWrapper provider and a
 * SubscriptionController provider. create wraps the two providers in a factory, and get builds a
 * new interactor from their current values on each call.
 */
package ru.valvonex.client.screensimpl.screenhydra.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HydraScreenStateInteractor_Factory implements Factory<HydraScreenStateInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // The constructor is private so that instances come from create. The providers are stored
  // unchecked, so a null one surfaces as a NullPointerException in get.
  private HydraScreenStateInteractor_Factory(Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public final HydraScreenStateInteractor get() {
    // The result is not memoized: two get calls give two different interactors.
    return new HydraScreenStateInteractor(resourcesProvider.get(), subscriptionControllerProvider.get());
  }

  public static HydraScreenStateInteractor_Factory create(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new HydraScreenStateInteractor_Factory(resourcesProvider, subscriptionControllerProvider);
  }
}
