/*
 * Builds PaymentInteractor objects from a PurchaserFactory obtained through a provider. Each get()
 * call resolves one purchaser factory and passes it to newInstance, which calls the interactor's
 * constructor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.billing.PurchaserFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentInteractor_Factory implements Factory<PaymentInteractor> {
  public final Provider<PurchaserFactory> mPurchaserFactoryProvider;

  public PaymentInteractor_Factory(Provider<PurchaserFactory> mPurchaserFactoryProvider) {
    this.mPurchaserFactoryProvider = mPurchaserFactoryProvider;
  }

  @Override
  public PaymentInteractor get() {
    return newInstance(mPurchaserFactoryProvider.get());
  }

  public static PaymentInteractor_Factory create(
      Provider<PurchaserFactory> mPurchaserFactoryProvider) {
    return new PaymentInteractor_Factory(mPurchaserFactoryProvider);
  }

  // Takes a ready PurchaserFactory, so callers can build the interactor without any provider.
  public static PaymentInteractor newInstance(PurchaserFactory mPurchaserFactory) {
    return new PaymentInteractor(mPurchaserFactory);
  }
}
