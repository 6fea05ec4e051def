/*
 * Supplies ChatLinkPaymentMethodInteractor to Dagger from twelve providers. They cover billing,
 * currency, payment-method linking by bank card, SberPay and SBP, chat context data, the chat
 * state machine repository, the rocket link interactor and string resources. The constructor is
 * private, so create is the only way to get a factory, and it keeps the providers in public final
 * fields. Each get call resolves every provider once and builds a new interactor. Nothing is
 * cached here, so whether instances are shared depends on how each provider was bound.
 */
package ru.valvonex.client.screensimpl.chat.interactor.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.CurrencyController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.billing.linkpaymentmethod.LinkBankCardInteractor;
import ru.valvonex.billing.linkpaymentmethod.LinkSberPayInteractor;
import ru.valvonex.billing.linkpaymentmethod.LinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty qualifier and scope metadata annotations name no qualifier and no scope for this
 * binding.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatLinkPaymentMethodInteractor_Factory implements Factory<ChatLinkPaymentMethodInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<CurrencyController> currencyControllerProvider;

  public final Provider<LinkBankCardInteractor> linkBankCardInteractorProvider;

  /**
   * Yields a ChatLinkPaymentMethodResultInteractor from this package, so each get also asks this
   * provider for one and passes it fifth to the constructor.
   */
  public final Provider<ChatLinkPaymentMethodResultInteractor> linkPaymentMethodResultInteractorProvider;

  public final Provider<LinkSberPayInteractor> linkSberPayInteractorProvider;

  public final Provider<LinkSbpInteractor> linkSbpInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  /**
   * Named repositoryProvider but yields the ChatStateMachineRepository. Both cast factories in
   * this document request the same type, so whether they share one instance depends on its
   * binding.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Private, so instances come only through create; it assigns each provider to its field without
   * null checks.
   */
  private ChatLinkPaymentMethodInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<CurrencyController> currencyControllerProvider,
      Provider<LinkBankCardInteractor> linkBankCardInteractorProvider,
      Provider<ChatLinkPaymentMethodResultInteractor> linkPaymentMethodResultInteractorProvider,
      Provider<LinkSberPayInteractor> linkSberPayInteractorProvider,
      Provider<LinkSbpInteractor> linkSbpInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.currencyControllerProvider = currencyControllerProvider;
    this.linkBankCardInteractorProvider = linkBankCardInteractorProvider;
    this.linkPaymentMethodResultInteractorProvider = linkPaymentMethodResultInteractorProvider;
    this.linkSberPayInteractorProvider = linkSberPayInteractorProvider;
    this.linkSbpInteractorProvider = linkSbpInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ChatLinkPaymentMethodInteractor get() {
    // Providers are called left to right in constructor-parameter order, billing repository first
    // and strings last. All twelve types differ, so a reordered argument list fails to compile
    // instead of wiring the wrong dependency. Adding a dependency means adding a field, a
    // constructor parameter, a create parameter and an argument here, all in the same position.
    return new ChatLinkPaymentMethodInteractor(billingRepositoryProvider.get(), contextDataInteractorProvider.get(), currencyControllerProvider.get(), linkBankCardInteractorProvider.get(), linkPaymentMethodResultInteractorProvider.get(), linkSberPayInteractorProvider.get(), linkSbpInteractorProvider.get(), paymentMethodControllerProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), stringsProvider.get());
  }

  /**
   * Passes the twelve providers straight to the constructor in the same order and resolves none of
   * them, so a null provider only shows up on the first get.
   */
  public static ChatLinkPaymentMethodInteractor_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<CurrencyController> currencyControllerProvider,
      Provider<LinkBankCardInteractor> linkBankCardInteractorProvider,
      Provider<ChatLinkPaymentMethodResultInteractor> linkPaymentMethodResultInteractorProvider,
      Provider<LinkSberPayInteractor> linkSberPayInteractorProvider,
      Provider<LinkSbpInteractor> linkSbpInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new ChatLinkPaymentMethodInteractor_Factory(billingRepositoryProvider, contextDataInteractorProvider, currencyControllerProvider, linkBankCardInteractorProvider, linkPaymentMethodResultInteractorProvider, linkSberPayInteractorProvider, linkSbpInteractorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, repositoryProvider, rocketInteractorProvider, stringsProvider);
  }
}
