/*
 * Builds ChatPaymentBySavedBankCardInteractor from ten providers: card templates, the billing
 * repository, chat context data, chat events, payment results, the chat state repository, content
 * and subscription payment interactors, the subscription controller and a time provider. The
 * constructor only captures the providers, so creating the factory needs none of these
 * dependencies to be ready. Each get() resolves all ten once and passes them by position into a
 * new interactor. Two get() calls therefore give two distinct interactors, even if the providers
 * return the same objects.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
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
public final class ChatPaymentBySavedBankCardInteractor_Factory implements Factory<ChatPaymentBySavedBankCardInteractor> {
  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatEventInteractor> chatEventInteractorProvider;

  public final Provider<ChatPaymentResultInteractor> chatPaymentResultInteractorProvider;

  // Holds the ChatStateMachineRepository provider, which is passed sixth, its place in the
  // interactor's constructor.
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  // The content interactor comes before the subscription interactor, and get() keeps this order,
  // because arguments are matched to the interactor's constructor by position alone.
  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // The time provider is the last argument passed to the interactor.
  public final Provider<TimeProvider> timeProvider;

  // Stores the providers without calling them and without checking them for null. Any problem with
  // a dependency shows up only when get() runs.
  public ChatPaymentBySavedBankCardInteractor_Factory(
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatEventInteractor> chatEventInteractorProvider,
      Provider<ChatPaymentResultInteractor> chatPaymentResultInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TimeProvider> timeProvider) {
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatEventInteractorProvider = chatEventInteractorProvider;
    this.chatPaymentResultInteractorProvider = chatPaymentResultInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ChatPaymentBySavedBankCardInteractor get() {
    // Java evaluates these arguments left to right, so the card template provider is asked first
    // and the time provider last. An exception from any provider stops the later calls, and no
    // interactor is returned.
    return new ChatPaymentBySavedBankCardInteractor(bankCardTemplateProvider.get(), billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), chatEventInteractorProvider.get(), chatPaymentResultInteractorProvider.get(), repositoryProvider.get(), rocketPaymentContentInteractorProvider.get(), rocketPaymentSubscriptionInteractorProvider.get(), subscriptionControllerProvider.get(), timeProvider.get());
  }
}
