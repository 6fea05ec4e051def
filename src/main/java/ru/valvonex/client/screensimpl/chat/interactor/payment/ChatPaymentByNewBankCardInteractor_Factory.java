/*
 * Supplies ChatPaymentByNewBankCardInteractor to Dagger by holding nine providers, one per
 * constructor argument of that interactor. The constructor only stores them, and nothing is
 * resolved until get(), which pulls one instance from each provider and builds a fresh interactor.
 * Because resolution is deferred, each provider's own binding decides whether the same repository
 * or interactor objects are shared across calls. This class keeps no state besides the providers.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatPaymentByNewBankCardInteractor_Factory implements Factory<ChatPaymentByNewBankCardInteractor> {
  /**
   * The field holds a Provider wrapping a BankCardTemplateProvider, and get() unwraps it with its
   * own get() call.
   */
  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  /**
   * Supplies the chat state machine repository, which get() passes sixth to the interactor.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Each of the nine parameter types is distinct, so a swapped argument in a caller fails to
   * compile instead of wiring the wrong dependency, and no null check is made on any provider.
   */
  public ChatPaymentByNewBankCardInteractor_Factory(
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Arguments are evaluated left to right in the interactor's constructor order, so a provider
   * that throws aborts the build before later providers are asked.
   */
  @Override
  public ChatPaymentByNewBankCardInteractor get() {
    // Adding a dependency to the interactor needs a new field, a constructor parameter and a slot
    // in this call, all kept in the same order.
    return new ChatPaymentByNewBankCardInteractor(bankCardTemplateProvider.get(), billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), paymentContentResultInteractorProvider.get(), paymentSubscriptionResultInteractorProvider.get(), repositoryProvider.get(), rocketPaymentContentInteractorProvider.get(), rocketPaymentSubscriptionInteractorProvider.get(), stringsProvider.get());
  }
}
