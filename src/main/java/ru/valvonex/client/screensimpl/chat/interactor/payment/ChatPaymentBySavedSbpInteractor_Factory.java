/*
 * Assembles ChatPaymentBySavedSbpInteractor from seven providers: the billing repository, the
 * payment result interactor, the chat state repository, SberPayController, subscription and
 * content rocket payment interactors, and a string resource wrapper. Each get() resolves all seven
 * in order and constructs a fresh interactor; the factory holds no other state. Unlike the saved
 * bank card and SberPay factories, it takes no time provider, subscription controller or chat
 * context.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.SberPayController;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentResultInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPaymentBySavedSbpInteractor_Factory implements Factory<ChatPaymentBySavedSbpInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatPaymentResultInteractor> chatPaymentResultInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  // Supplies a SberPayController, a dependency the SberPay factory in this package does not take.
  public final Provider<SberPayController> sberPayControllerProvider;

  // Here the subscription interactor comes before the content interactor, the reverse of the bank
  // card factory. get() passes them in this same order so that they match the interactor's
  // constructor by position.
  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  // Its type is StringResourceWrapper, and it is handed to the interactor as the last argument.
  public final Provider<StringResourceWrapper> stringsProvider;

  // Only stores the providers and calls none of them, so a missing or null dependency is noticed
  // only at get().
  public ChatPaymentBySavedSbpInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatPaymentResultInteractor> chatPaymentResultInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<SberPayController> sberPayControllerProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatPaymentResultInteractorProvider = chatPaymentResultInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.sberPayControllerProvider = sberPayControllerProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ChatPaymentBySavedSbpInteractor get() {
    // Each call resolves all seven providers once and returns a new instance. A caller that needs
    // one shared interactor must keep the result itself.
    return new ChatPaymentBySavedSbpInteractor(billingRepositoryProvider.get(), chatPaymentResultInteractorProvider.get(), repositoryProvider.get(), sberPayControllerProvider.get(), rocketPaymentSubscriptionInteractorProvider.get(), rocketPaymentContentInteractorProvider.get(), stringsProvider.get());
  }
}
