/*
 * Builds LinkPaymentMethodInteractor objects from a BillingRepository and a
 * CheckPsAccountAddedInteractorV2, both fetched through providers at each get call. The create
 * method takes the second dependency as the concrete CheckPsAccountAddedInteractorV2_Factory
 * rather than as a general Provider.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkPaymentMethodInteractor_Factory implements Factory<LinkPaymentMethodInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider;

  private LinkPaymentMethodInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
  }

  @Override
  public LinkPaymentMethodInteractor get() {
    // The repository comes first and the account check second, matching the interactor
    // constructor, and a new interactor is made on every call.
    return new LinkPaymentMethodInteractor(billingRepositoryProvider.get(), checkPsAccountAddedInteractorProvider.get());
  }

  /**
   * The second argument is passed on where a Provider is expected, so
   * CheckPsAccountAddedInteractorV2_Factory must itself be a Provider of that interactor. Callers
   * cannot supply any other kind of provider for it here.
   */
  public static LinkPaymentMethodInteractor_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      CheckPsAccountAddedInteractorV2_Factory checkPsAccountAddedInteractorProvider) {
    return new LinkPaymentMethodInteractor_Factory(billingRepositoryProvider, checkPsAccountAddedInteractorProvider);
  }
}
