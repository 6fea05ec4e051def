/*
 * Supplies ChatPaymentBySavedSberPayInteractor with six dependencies: the billing repository, chat
 * context data, the payment result interactor, the chat state repository, the subscription
 * controller and a time provider. The constructor captures the providers, and they are asked for
 * values only inside get(), which builds a new interactor on each call. Compared with the saved
 * bank card factory, it takes no card template, chat event or rocket payment providers.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentResultInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPaymentBySavedSberPayInteractor_Factory implements Factory<ChatPaymentBySavedSberPayInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatPaymentResultInteractor> chatPaymentResultInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<TimeProvider> timeProvider;

  // Nothing is resolved here. A null provider is stored as it is and fails only when get() reaches
  // it.
  public ChatPaymentBySavedSberPayInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatPaymentResultInteractor> chatPaymentResultInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TimeProvider> timeProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatPaymentResultInteractorProvider = chatPaymentResultInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ChatPaymentBySavedSberPayInteractor get() {
    // Arguments are evaluated left to right, so the billing repository is resolved first and the
    // time provider last. An exception from any provider aborts construction, and nothing is
    // returned. Each successful call returns a new instance.
    return new ChatPaymentBySavedSberPayInteractor(billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), chatPaymentResultInteractorProvider.get(), repositoryProvider.get(), subscriptionControllerProvider.get(), timeProvider.get());
  }
}
