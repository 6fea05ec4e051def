/*
 * Supplies CheckCreditStatusInteractor instances built around the billing repository. get() asks
 * the single provider for a repository and passes it to newInstance; create is a static way to
 * obtain the factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckCreditStatusInteractor_Factory implements Factory<CheckCreditStatusInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public CheckCreditStatusInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public CheckCreditStatusInteractor get() {
    // A NullPointerException is thrown here if the factory was created with a null provider,
    // because the constructor stores it without checking.
    return newInstance(mBillingRepositoryProvider.get());
  }

  public static CheckCreditStatusInteractor_Factory create(
      Provider<BillingRepository> mBillingRepositoryProvider) {
    return new CheckCreditStatusInteractor_Factory(mBillingRepositoryProvider);
  }

  public static CheckCreditStatusInteractor newInstance(BillingRepository mBillingRepository) {
    return new CheckCreditStatusInteractor(mBillingRepository);
  }
}
