/*
 * Assembles a ChatSetupPaymentSubscriptionInteractor from fifteen providers. They span A/B test
 * management, payment-method control and listing, the billing repository, chat context and the
 * chat state-machine repository, and resources. They also include the rocket chat and rocket
 * payment-subscription interactors, the subscription controller, time and the user controller. Of
 * the payment-route interactors it takes only the three new-method ones (bank card, SberPay, Sbp)
 * and none of the existing-method ones. Providers are held until get(), which resolves each one in
 * argument order and builds a new interactor per call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.rx.BillingRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChatSetupPaymentSubscriptionInteractor_Factory implements Factory {
  public final Provider abTestsManagerProvider;

  /**
   * paymentMethodControllerProvider and paymentMethodsInteractorProvider are distinct dependencies
   * of different types, PaymentMethodController and PaymentMethodsInteractor. They are not
   * interchangeable despite their similar names.
   */
  public final Provider paymentMethodControllerProvider;

  public final Provider billingRepositoryProvider;

  public final Provider chatContextDataInteractorProvider;

  public final Provider chatPaymentByNewBankCardInteractorProvider;

  /**
   * The order here is SberPay before Sbp, unlike ChatPaymentSubscriptionInteractor_Factory, which
   * lists Sbp first. The constructor and get() keep this file's order.
   */
  public final Provider chatPaymentByNewSberPayInteractorProvider;

  public final Provider chatPaymentByNewSbpInteractorProvider;

  public final Provider paymentMethodsInteractorProvider;

  /**
   * Despite its generic name, this supplies the ChatStateMachineRepository, not the
   * BillingRepository held by billingRepositoryProvider.
   */
  public final Provider repositoryProvider;

  public final Provider resourcesProvider;

  public final Provider rocketChatInteractorProvider;

  public final Provider rocketPaymentSubscriptionInteractorProvider;

  public final Provider subscriptionControllerProvider;

  /**
   * As in ChatPaymentSubscriptionInteractor_Factory, timeProvider holds a Provider of TimeProvider
   * rather than a TimeProvider.
   */
  public final Provider timeProvider;

  public final Provider userControllerProvider;

  /**
   * The last two parameters share a line but are stored like the rest. No argument is validated,
   * so a null provider surfaces only as a NullPointerException in get().
   */
  public ChatSetupPaymentSubscriptionInteractor_Factory(
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatPaymentByNewBankCardInteractor> chatPaymentByNewBankCardInteractorProvider,
      Provider<ChatPaymentByNewSberPayInteractor> chatPaymentByNewSberPayInteractorProvider,
      Provider<ChatPaymentByNewSbpInteractor> chatPaymentByNewSbpInteractorProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<RocketChatInteractor> rocketChatInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TimeProvider> timeProvider, Provider<UserController> userControllerProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatPaymentByNewBankCardInteractorProvider = chatPaymentByNewBankCardInteractorProvider;
    this.chatPaymentByNewSberPayInteractorProvider = chatPaymentByNewSberPayInteractorProvider;
    this.chatPaymentByNewSbpInteractorProvider = chatPaymentByNewSbpInteractorProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketChatInteractorProvider = rocketChatInteractorProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.timeProvider = timeProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final Object get() {
    // The fifteen provider calls run left to right in this order. Each result is cast from Object
    // because the fields are raw, so wrong wiring throws a ClassCastException here. The returned
    // instance is new on every call, so any sharing has to come from the providers' own scoping,
    // not from this factory.
    return new ChatSetupPaymentSubscriptionInteractor((AbTestsManager) abTestsManagerProvider.get(), (PaymentMethodController) paymentMethodControllerProvider.get(), (BillingRepository) billingRepositoryProvider.get(), (ChatContextDataInteractor) chatContextDataInteractorProvider.get(), (ChatPaymentByNewBankCardInteractor) chatPaymentByNewBankCardInteractorProvider.get(), (ChatPaymentByNewSberPayInteractor) chatPaymentByNewSberPayInteractorProvider.get(), (ChatPaymentByNewSbpInteractor) chatPaymentByNewSbpInteractorProvider.get(), (PaymentMethodsInteractor) paymentMethodsInteractorProvider.get(), (ChatStateMachineRepository) repositoryProvider.get(), (ResourcesWrapper) resourcesProvider.get(), (RocketChatInteractor) rocketChatInteractorProvider.get(), (RocketPaymentSubscriptionInteractor) rocketPaymentSubscriptionInteractorProvider.get(), (SubscriptionController) subscriptionControllerProvider.get(), (TimeProvider) timeProvider.get(), (UserController) userControllerProvider.get());
  }
}
