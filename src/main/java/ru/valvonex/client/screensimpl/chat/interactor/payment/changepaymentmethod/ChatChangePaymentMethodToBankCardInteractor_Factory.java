/*
 * Supplies ChatChangePaymentMethodToBankCardInteractor from eight providers. One of them yields
 * ChatChangePaymentMethodResultInteractor, so each get() here also builds or fetches that
 * interactor. The instance produced here is the third argument to
 * ChatChangePaymentMethodByNewPaymentOptionInteractor. The constructor stores the providers, and
 * get() resolves them once per call in field order.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatChangePaymentMethodToBankCardInteractor_Factory implements Factory<ChatChangePaymentMethodToBankCardInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * The field name matches the injected type, BankCardTemplateProvider. Calling get() on this
   * field returns a BankCardTemplateProvider object, which is then passed to the interactor as is.
   */
  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  /**
   * Shared dependency: the SberPay and Sbp factories also take a provider of
   * ChatChangePaymentMethodResultInteractor. Changing that interactor's constructor affects all
   * three.
   */
  public final Provider<ChatChangePaymentMethodResultInteractor> changePaymentMethodResultInteractorProvider;

  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  public final Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider;

  /**
   * StringResourceWrapper, distinct from the ResourcesWrapper used by the result interactor's
   * factory.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Unlike the SberPay and Sbp factories, where the context-data provider comes third, it comes
   * last here. The constructor call in get() follows this order.
   */
  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  /**
   * Every parameter has its own type, so the compiler rejects any mix-up in argument order. The
   * constructor only assigns fields.
   */
  public ChatChangePaymentMethodToBankCardInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ChatChangePaymentMethodResultInteractor> changePaymentMethodResultInteractorProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider,
      Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.repositoryProvider = repositoryProvider;
    this.changePaymentMethodResultInteractorProvider = changePaymentMethodResultInteractorProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
  }

  @Override
  public ChatChangePaymentMethodToBankCardInteractor get() {
    // Providers are called left to right, from billingRepositoryProvider through
    // contextDataInteractorProvider. If one throws, the remaining ones are not called. Each
    // invocation yields a new interactor.
    return new ChatChangePaymentMethodToBankCardInteractor(billingRepositoryProvider.get(), bankCardTemplateProvider.get(), repositoryProvider.get(), changePaymentMethodResultInteractorProvider.get(), checkCreditStatusInteractorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), contextDataInteractorProvider.get());
  }
}
