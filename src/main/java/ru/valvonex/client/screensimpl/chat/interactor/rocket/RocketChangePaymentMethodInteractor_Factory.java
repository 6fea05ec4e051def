/*
 * Produces RocketChangePaymentMethodInteractor from three providers for ResourcesWrapper, Rocket
 * and PaymentMethodsInteractor. Each get() asks every provider once and passes the results on in
 * that order.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketChangePaymentMethodInteractor_Factory implements Factory<RocketChangePaymentMethodInteractor> {
  /**
   * Unlike most sibling factories, this one takes resources through ResourcesWrapper rather than
   * StringResourceWrapper.
   */
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public RocketChangePaymentMethodInteractor_Factory(
      Provider<ResourcesWrapper> resourcesProvider, Provider<Rocket> rocketProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.rocketProvider = rocketProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
  }

  @Override
  public RocketChangePaymentMethodInteractor get() {
    // The three argument types are distinct, so if the arguments were put in the wrong order the
    // code would fail to compile instead of silently swapping dependencies.
    return new RocketChangePaymentMethodInteractor(resourcesProvider.get(), rocketProvider.get(), paymentMethodsInteractorProvider.get());
  }
}
