/*
 * Builds a CertificateActivationInteractor for Dagger from three providers: a
 * SubscriptionController, a BillingRepository and a FraudTrialInteractor. The constructor stores
 * them untouched. Each get() call resolves all three and constructs a new interactor. Nothing is
 * shared between calls unless the providers themselves return shared objects.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificateActivationInteractor_Factory implements Factory<CertificateActivationInteractor> {
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

  public CertificateActivationInteractor_Factory(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<FraudTrialInteractor> fraudTrialInteractorProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.fraudTrialInteractorProvider = fraudTrialInteractorProvider;
  }

  /**
   * Resolves the providers in the same order as the interactor's constructor parameters. The three
   * types differ, so a mismatched argument order would fail to compile rather than silently swap
   * dependencies.
   */
  @Override
  public CertificateActivationInteractor get() {

    SubscriptionController subscriptionControllerProvider = this.subscriptionControllerProvider.get();

    BillingRepository billingRepositoryProvider = this.billingRepositoryProvider.get();

    FraudTrialInteractor fraudTrialInteractorProvider = this.fraudTrialInteractorProvider.get();
    return new CertificateActivationInteractor(subscriptionControllerProvider, billingRepositoryProvider, fraudTrialInteractorProvider);
  }
}
