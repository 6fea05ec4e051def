/*
 * Dagger factory for PaymentStatementInteractor that builds it from a version info runner provider
 * and a billing repository provider. get takes a value from each provider and hands both to
 * newInstance, so every call returns a new interactor. create wraps the two providers in a
 * factory. newInstance serves callers that already hold both objects.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
public final class PaymentStatementInteractor_Factory implements Factory<PaymentStatementInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> userRepositoryProvider;

  public PaymentStatementInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> userRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PaymentStatementInteractor get() {
    // The arguments follow the constructor's order: the version runner first, then the billing
    // repository.
    return newInstance(versionInfoProvider.get(), userRepositoryProvider.get());
  }

  public static PaymentStatementInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> userRepositoryProvider) {
    return new PaymentStatementInteractor_Factory(versionInfoProvider, userRepositoryProvider);
  }

  public static PaymentStatementInteractor newInstance(VersionInfoProvider.Runner versionInfoProvider,
      BillingRepository userRepository) {
    return new PaymentStatementInteractor(versionInfoProvider, userRepository);
  }
}
