/*
 * Builds a ChatPaymentGiftInteractor from four dependency providers. create() stores the
 * providers, and every get() call takes one value from each provider, in billing, context data,
 * navigator, then subscription-setup order, and passes them to a new interactor. The factory keeps
 * no interactor of its own, so two get() calls give two distinct interactors. Whether those
 * interactors share dependencies depends on what the supplied providers return.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPaymentGiftInteractor_Factory implements Factory<ChatPaymentGiftInteractor> {
  /**
   * Each provider field is assigned once in the constructor and never reassigned. It is public, so
   * other wiring code can read it. A null stored here fails only later, with a
   * NullPointerException, when get() dereferences it.
   */
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<ChatNavigatorInteractor> navigatorInteractorProvider;

  public final Provider<ChatSetupPaymentSubscriptionInteractor> setupPaymentSubscriptionInteractorProvider;

  private ChatPaymentGiftInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<ChatSetupPaymentSubscriptionInteractor> setupPaymentSubscriptionInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.navigatorInteractorProvider = navigatorInteractorProvider;
    this.setupPaymentSubscriptionInteractorProvider = setupPaymentSubscriptionInteractorProvider;
  }

  @Override
  public ChatPaymentGiftInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. That
    // order must line up with the interactor constructor's parameter list. Each call constructs a
    // new interactor.
    return new ChatPaymentGiftInteractor(
        billingRepositoryProvider.get(),
        contextDataInteractorProvider.get(),
        navigatorInteractorProvider.get(),
        setupPaymentSubscriptionInteractorProvider.get());
  }

  /**
   * This is the only way to obtain the factory, because the constructor is private. It forwards
   * its four providers unchanged and calls none of them, so nothing is built until get() runs.
   */
  public static ChatPaymentGiftInteractor_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<ChatSetupPaymentSubscriptionInteractor> setupPaymentSubscriptionInteractorProvider) {
    return new ChatPaymentGiftInteractor_Factory(
        billingRepositoryProvider,
        contextDataInteractorProvider,
        navigatorInteractorProvider,
        setupPaymentSubscriptionInteractorProvider);
  }
}
