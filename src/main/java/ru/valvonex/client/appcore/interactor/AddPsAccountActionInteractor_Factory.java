/*
 * Constructs AddPsAccountActionInteractor from six Dagger providers covering A/B tests, the alive
 * runner, the billing repository, the navigator, payment methods and the user controller. Holding
 * providers instead of values delays creation of each dependency until get runs. Every get
 * resolves all six providers once and returns a new interactor; nothing is cached here.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPsAccountActionInteractor_Factory implements Factory<AddPsAccountActionInteractor> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * The constructor only assigns the fields. Its parameter order is the same as in get, and both
   * must stay aligned with the interactor constructor.
   */
  public AddPsAccountActionInteractor_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public AddPsAccountActionInteractor get() {
    // Providers are called left to right; an exception from one stops the rest, and no interactor
    // is produced.
    return new AddPsAccountActionInteractor(abTestsManagerProvider.get(), aliveRunnerProvider.get(), billingRepositoryProvider.get(), navigatorProvider.get(), paymentMethodControllerProvider.get(), userControllerProvider.get());
  }
}
