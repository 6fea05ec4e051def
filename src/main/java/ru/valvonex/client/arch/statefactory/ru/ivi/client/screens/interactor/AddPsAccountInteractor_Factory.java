/*
 * Supplies AddPsAccountInteractor instances for Dagger from five providers: an AliveRunner, a
 * billing repository, a navigator, a payment method controller and a user controller. create
 * stores the providers through a private constructor without resolving them. Each get call pulls
 * one value from every provider and builds a new interactor, so whether interactors share
 * dependencies depends only on how those providers are bound.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFlowFactory;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.flow.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPsAccountInteractor_Factory implements Factory<AddPsAccountInteractor> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<UserController> userControllerProvider;

  private AddPsAccountInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public AddPsAccountInteractor get() {
    // Argument order must match the AddPsAccountInteractor constructor, and the providers are
    // resolved left to right in that order.
    return new AddPsAccountInteractor(aliveRunnerProvider.get(), billingRepositoryProvider.get(), navigatorProvider.get(), paymentMethodControllerProvider.get(), userControllerProvider.get());
  }

  /**
   * The billing parameter is typed as the module's concrete provider factory rather than a plain
   * Provider, so callers must pass that factory. It is stored in the Provider<BillingRepository>
   * field, which means that factory must itself be a Provider<BillingRepository>.
   */
  public static AddPsAccountInteractor_Factory create(Provider<AliveRunner> aliveRunnerProvider,
      RepositoriesModule_ProvideBillingRepositoryFlowFactory billingRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<UserController> userControllerProvider) {
    return new AddPsAccountInteractor_Factory(aliveRunnerProvider, billingRepositoryProvider, navigatorProvider, paymentMethodControllerProvider, userControllerProvider);
  }
}
