/*
 * Dagger-generated factory that builds DeactivatePsAccountInteractor from two providers. get()
 * takes a value from each provider and passes both, in constructor order, to newInstance, which
 * calls the constructor directly. create is the static entry point that wraps the two providers in
 * a new factory.
 */
package ru.valvonex.client.screensimpl.paymentmethod.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeactivatePsAccountInteractor_Factory implements Factory<DeactivatePsAccountInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  // Supplies the BillingRepository that becomes the constructor's second argument.
  public final Provider<BillingRepository> userRepositoryProvider;

  public DeactivatePsAccountInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> userRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeactivatePsAccountInteractor get() {
    // Both providers are asked again on every call, so whether instances are shared depends on the
    // providers' own scoping, not on this factory.
    return newInstance(versionInfoProvider.get(), userRepositoryProvider.get());
  }

  // The second parameter is stored in the userRepositoryProvider field.
  public static DeactivatePsAccountInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new DeactivatePsAccountInteractor_Factory(versionInfoProvider, billingRepositoryProvider);
  }

  public static DeactivatePsAccountInteractor newInstance(
      VersionInfoProvider.Runner versionInfoProvider, BillingRepository billingRepository) {
    return new DeactivatePsAccountInteractor(versionInfoProvider, billingRepository);
  }
}
