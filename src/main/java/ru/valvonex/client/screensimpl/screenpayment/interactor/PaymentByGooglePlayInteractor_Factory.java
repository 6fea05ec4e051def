/*
 * Creates a new interactor on each request from a PlayPurchaser, unlike the neighbouring payment
 * factories, which take a billing repository instead.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.billing.interactors.PlayPurchaser;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentByGooglePlayInteractor_Factory implements Factory<PaymentByGooglePlayInteractor> {
  public final Provider<PlayPurchaser> playPurchaserProvider;

  public PaymentByGooglePlayInteractor_Factory(
      Provider<PlayPurchaser> playPurchaserProvider) {
    // The purchaser is not fetched here; resolution waits until get is called.
    this.playPurchaserProvider = playPurchaserProvider;
  }

  @Override
  public final PaymentByGooglePlayInteractor get() {
    // One purchaser lookup and one new interactor per call, with nothing cached in this factory.
    return new PaymentByGooglePlayInteractor(playPurchaserProvider.get());
  }
}
