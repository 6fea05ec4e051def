/*
 * Dagger factory for PurchaseScreenRocketInteractor that builds it from a Rocket provider and a
 * ResourcesWrapper provider. get takes one value from each provider and passes them to
 * newInstance, which calls the two-argument constructor, so each call to get returns a new
 * instance. create wraps the providers in a factory, and newInstance serves callers that already
 * have both objects.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class PurchaseScreenRocketInteractor_Factory implements Factory<PurchaseScreenRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<ResourcesWrapper> mResourcesWrapperProvider;

  public PurchaseScreenRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<ResourcesWrapper> mResourcesWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mResourcesWrapperProvider = mResourcesWrapperProvider;
  }

  @Override
  public PurchaseScreenRocketInteractor get() {
    return newInstance(mRocketProvider.get(), mResourcesWrapperProvider.get());
  }

  public static PurchaseScreenRocketInteractor_Factory create(Provider<Rocket> mRocketProvider,
      Provider<ResourcesWrapper> mResourcesWrapperProvider) {
    return new PurchaseScreenRocketInteractor_Factory(mRocketProvider, mResourcesWrapperProvider);
  }

  public static PurchaseScreenRocketInteractor newInstance(Rocket mRocket,
      ResourcesWrapper mResourcesWrapper) {
    return new PurchaseScreenRocketInteractor(mRocket, mResourcesWrapper);
  }
}
