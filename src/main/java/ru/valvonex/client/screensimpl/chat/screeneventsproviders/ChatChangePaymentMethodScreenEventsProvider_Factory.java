/*
 * Assembles ChatChangePaymentMethodScreenEventsProvider from nine providers: a payment method
 * controller, four change-payment-method interactors, a force-renew repeat interactor, a payment
 * methods interactor, the chat state machine repository and a rocket interactor. The constructor
 * only records the providers. get() resolves all nine in declaration order and constructs a new
 * events provider with the results. Nothing is cached here, so every get() call builds a new
 * instance.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodByNewPaymentOptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewRepeatInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

/**
 * With empty qualifier metadata none of the nine dependencies is qualified, so each binding is
 * matched by its type alone.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatChangePaymentMethodScreenEventsProvider_Factory implements Factory<ChatChangePaymentMethodScreenEventsProvider> {
  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  /**
   * This and the next three providers fill argument positions two to five in get(); since their
   * types differ, each events provider receives one value from each of them per call.
   */
  public final Provider<ChatChangePaymentMethodByNewPaymentOptionInteractor> changePaymentMethodByNewPaymentOptionInteractorProvider;

  public final Provider<ChatChangePaymentMethodToBankCardInteractor> changePaymentMethodToBankCardInteractorProvider;

  public final Provider<ChatChangePaymentMethodToSberPayInteractor> changePaymentMethodToSberPayInteractorProvider;

  public final Provider<ChatChangePaymentMethodToSbpInteractor> changePaymentMethodToSbpInteractorProvider;

  public final Provider<ChatForceRenewRepeatInteractor> forceRenewRepeatInteractorProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  /**
   * Resolved once per get(); whether the events provider shares its repository with other screens
   * depends on how this provider is bound, since this factory adds no caching.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider;

  /**
   * Stores the providers without validation; a null one is detected only when get() calls it.
   */
  public ChatChangePaymentMethodScreenEventsProvider_Factory(
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatChangePaymentMethodByNewPaymentOptionInteractor> changePaymentMethodByNewPaymentOptionInteractorProvider,
      Provider<ChatChangePaymentMethodToBankCardInteractor> changePaymentMethodToBankCardInteractorProvider,
      Provider<ChatChangePaymentMethodToSberPayInteractor> changePaymentMethodToSberPayInteractorProvider,
      Provider<ChatChangePaymentMethodToSbpInteractor> changePaymentMethodToSbpInteractorProvider,
      Provider<ChatForceRenewRepeatInteractor> forceRenewRepeatInteractorProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider) {
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.changePaymentMethodByNewPaymentOptionInteractorProvider = changePaymentMethodByNewPaymentOptionInteractorProvider;
    this.changePaymentMethodToBankCardInteractorProvider = changePaymentMethodToBankCardInteractorProvider;
    this.changePaymentMethodToSberPayInteractorProvider = changePaymentMethodToSberPayInteractorProvider;
    this.changePaymentMethodToSbpInteractorProvider = changePaymentMethodToSbpInteractorProvider;
    this.forceRenewRepeatInteractorProvider = forceRenewRepeatInteractorProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public ChatChangePaymentMethodScreenEventsProvider get() {
    // Arguments are evaluated left to right; for example, if forceRenewRepeatInteractorProvider
    // throws, the payment methods, repository and rocket providers are never called and no events
    // provider is created, although the first five providers have already produced their values.
    return new ChatChangePaymentMethodScreenEventsProvider(paymentMethodControllerProvider.get(), changePaymentMethodByNewPaymentOptionInteractorProvider.get(), changePaymentMethodToBankCardInteractorProvider.get(), changePaymentMethodToSberPayInteractorProvider.get(), changePaymentMethodToSbpInteractorProvider.get(), forceRenewRepeatInteractorProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get());
  }
}
