/*
 * Supplies ChatPaymentByNewSbpInteractor to Dagger from ten stored providers, the largest set
 * among these chat payment factories. The constructor only records the providers. get() resolves
 * each one left to right, in an order that is alphabetical by field name and mirrors the
 * interactor's constructor, then builds a new interactor. Nothing is cached between calls, so
 * whether two interactors share a repository or controller is decided by each provider's own
 * binding, not here.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * No qualifier or scope is recorded, so the interactor is produced unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatPaymentByNewSbpInteractor_Factory implements Factory<ChatPaymentByNewSbpInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  /**
   * Holds a PaymentMethodsInteractor provider under the name
   * errorPaymentMethodsInteractorProvider. It is passed fourth, between the credit-status and
   * content-result providers.
   */
  public final Provider<PaymentMethodsInteractor> errorPaymentMethodsInteractorProvider;

  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  /**
   * The two Rocket providers are passed eighth and ninth, content before subscription, matching
   * the interactor's constructor.
   */
  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  /**
   * The state machine repository provider comes last here, whereas the previous factory passes it
   * first, so each factory must follow its own interactor's parameter order.
   */
  public final Provider<ChatStateMachineRepository> stateRepositoryProvider;

  /**
   * All ten parameter types are distinct, so a reordered argument fails to compile, while null
   * providers are stored without a check.
   */
  public ChatPaymentByNewSbpInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider,
      Provider<PaymentMethodsInteractor> errorPaymentMethodsInteractorProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<ChatStateMachineRepository> stateRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
    this.errorPaymentMethodsInteractorProvider = errorPaymentMethodsInteractorProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  /**
   * Returns a new interactor on every call. A provider that throws stops the build before any
   * later provider is asked, and a null provider shows up here as a NullPointerException.
   */
  @Override
  public ChatPaymentByNewSbpInteractor get() {
    return new ChatPaymentByNewSbpInteractor(billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), checkCreditStatusInteractorProvider.get(), errorPaymentMethodsInteractorProvider.get(), paymentContentResultInteractorProvider.get(), paymentMethodControllerProvider.get(), paymentSubscriptionResultInteractorProvider.get(), rocketPaymentContentInteractorProvider.get(), rocketPaymentSubscriptionInteractorProvider.get(), stateRepositoryProvider.get());
  }
}
