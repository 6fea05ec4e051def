/*
 * Supplies ZeroTrafficInteractor instances for Dagger from providers of a LoaderController, a
 * SubscriptionController and a SuperVpkController. create passes them to a private constructor
 * that only stores them and resolves nothing. Each get call resolves the three providers in
 * constructor order and builds a new interactor, so whether those controllers are shared depends
 * on how their providers are bound.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.LoaderController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZeroTrafficInteractor_Factory implements Factory<ZeroTrafficInteractor> {
  public final Provider<LoaderController> loaderControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  private ZeroTrafficInteractor_Factory(Provider<LoaderController> loaderControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SuperVpkController> superVpkControllerProvider) {
    this.loaderControllerProvider = loaderControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
  }

  @Override
  public ZeroTrafficInteractor get() {
    // Providers are resolved left to right, so the loader controller is obtained before the
    // subscription and SuperVpk controllers.
    return new ZeroTrafficInteractor(loaderControllerProvider.get(), subscriptionControllerProvider.get(), superVpkControllerProvider.get());
  }

  public static ZeroTrafficInteractor_Factory create(
      Provider<LoaderController> loaderControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SuperVpkController> superVpkControllerProvider) {
    return new ZeroTrafficInteractor_Factory(loaderControllerProvider, subscriptionControllerProvider, superVpkControllerProvider);
  }
}
