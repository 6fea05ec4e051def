/*
 * Supplies ChatChangePaymentMethodResultInteractor from seven providers. The SberPay, Sbp and
 * bank-card change-payment-method interactors each take one of these interactors in their
 * constructors. That makes this type a shared leaf of the change-payment-method chain.
 * Construction waits until get(), which resolves each provider once and passes the results in
 * declaration order.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatChangePaymentMethodResultInteractor_Factory implements Factory<ChatChangePaymentMethodResultInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  /**
   * Navigator appears only in this factory among those shown. Navigation-related work in the
   * change-payment-method chain therefore comes in through the result interactor.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  /**
   * This provider yields ResourcesWrapper. It is a different type from the StringResourceWrapper
   * that the bank-card and Sbp factories take as stringsProvider.
   */
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider;

  /**
   * The seven parameter types are all distinct, so a reordered call site fails to compile. No
   * provider is invoked here.
   */
  public ChatChangePaymentMethodResultInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public ChatChangePaymentMethodResultInteractor get() {
    // Arguments are evaluated left to right. An exception from any provider stops construction
    // before the later providers are asked. A new interactor is returned on every call.
    return new ChatChangePaymentMethodResultInteractor(billingRepositoryProvider.get(), contextDataInteractorProvider.get(), navigatorProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), resourcesProvider.get(), rocketInteractorProvider.get());
  }
}
