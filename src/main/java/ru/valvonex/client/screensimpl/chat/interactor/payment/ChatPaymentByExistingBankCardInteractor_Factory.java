/*
 * Produces ChatPaymentByExistingBankCardInteractor objects for Dagger from eight stored providers,
 * the widest set among the existing-payment-method factories in this package. The constructor only
 * records the providers; get() dereferences all eight in argument order and passes the values
 * positionally into a new interactor. The inputs span bank card templates, billing, content and
 * subscription payment flows, credit status checks, the chat state machine repository, and both
 * content and subscription result interactors. As a result, a single interactor instance holds the
 * dependencies for paying for either content or a subscription.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPaymentByExistingBankCardInteractor_Factory implements Factory<ChatPaymentByExistingBankCardInteractor> {
  /**
   * The field is named after the type it yields, not with the usual Provider suffix.
   * bankCardTemplateProvider.get() returns a BankCardTemplateProvider object, not a card template.
   */
  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  /**
   * Yields the ChatStateMachineRepository, the only dependency here that comes from the chat
   * repository package.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  /**
   * The content result interactor and the subscription result interactor are distinct types, so
   * swapping them in get() would fail to compile rather than misroute results.
   */
  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  /**
   * The constructor parameter order matches the field order and the argument order in get(). Each
   * provider is stored as given, without a null check.
   */
  public ChatPaymentByExistingBankCardInteractor_Factory(
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider) {
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
  }

  @Override
  public ChatPaymentByExistingBankCardInteractor get() {
    // Evaluates left to right: bank card templates first, then billing, the two payment
    // interactors, credit status, repository, and finally the two result interactors. If any
    // provider throws, the remaining ones are not asked and no interactor is created.
    return new ChatPaymentByExistingBankCardInteractor(bankCardTemplateProvider.get(), billingRepositoryProvider.get(), rocketPaymentContentInteractorProvider.get(), rocketPaymentSubscriptionInteractorProvider.get(), checkCreditStatusInteractorProvider.get(), repositoryProvider.get(), paymentContentResultInteractorProvider.get(), paymentSubscriptionResultInteractorProvider.get());
  }
}
