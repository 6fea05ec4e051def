/*
 * Builds ChatMoveToPaymentSubscriptionInteractor objects for Dagger from six providers that are
 * stored once and read only inside get(). Each call to get() pulls one value from every provider,
 * in argument order, and hands them to a new interactor without keeping a reference to it. One of
 * the inputs is a ChatOneClickPaymentSubscriptionInteractor provider. A factory for that type
 * appears further on in this package, so one get() here may also construct that interactor and its
 * own five dependencies, depending on how the binding is wired.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.interactor.collisions.PaymentSubscriptionCollisionsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMoveToPaymentSubscriptionInteractor_Factory implements Factory<ChatMoveToPaymentSubscriptionInteractor> {
  /**
   * Unlike the content factory, the billing repository is not first here. The order is context
   * data, setup, collisions, billing, result, then one-click, and the constructor and get() both
   * follow it.
   */
  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<ChatSetupPaymentSubscriptionInteractor> setupPaymentSubscriptionInteractorProvider;

  public final Provider<PaymentSubscriptionCollisionsInteractor> subscriptionCollisionsInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  public final Provider<ChatOneClickPaymentSubscriptionInteractor> oneClickPaymentSubscriptionInteractorProvider;

  /**
   * Plain assignment of each provider to its matching field, with no validation. Because the
   * fields are final, a factory's sources are fixed for its lifetime.
   */
  public ChatMoveToPaymentSubscriptionInteractor_Factory(
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<ChatSetupPaymentSubscriptionInteractor> setupPaymentSubscriptionInteractorProvider,
      Provider<PaymentSubscriptionCollisionsInteractor> subscriptionCollisionsInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider,
      Provider<ChatOneClickPaymentSubscriptionInteractor> oneClickPaymentSubscriptionInteractorProvider) {
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.setupPaymentSubscriptionInteractorProvider = setupPaymentSubscriptionInteractorProvider;
    this.subscriptionCollisionsInteractorProvider = subscriptionCollisionsInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
    this.oneClickPaymentSubscriptionInteractorProvider = oneClickPaymentSubscriptionInteractorProvider;
  }

  @Override
  public ChatMoveToPaymentSubscriptionInteractor get() {
    // Arguments are evaluated left to right, so contextDataInteractorProvider is asked first and
    // oneClickPaymentSubscriptionInteractorProvider last. An exception from any provider stops the
    // remaining ones from being asked. Every call returns a distinct new interactor.
    return new ChatMoveToPaymentSubscriptionInteractor(contextDataInteractorProvider.get(), setupPaymentSubscriptionInteractorProvider.get(), subscriptionCollisionsInteractorProvider.get(), billingRepositoryProvider.get(), paymentSubscriptionResultInteractorProvider.get(), oneClickPaymentSubscriptionInteractorProvider.get());
  }
}
