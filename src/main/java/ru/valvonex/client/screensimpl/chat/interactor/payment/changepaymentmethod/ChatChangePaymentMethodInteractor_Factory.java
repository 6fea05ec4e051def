/*
 * Supplies ChatChangePaymentMethodInteractor from ten providers, one per constructor parameter.
 * One of them yields ChatChangePaymentMethodByNewPaymentOptionInteractor, which in turn needs the
 * SberPay, Sbp and bank-card interactors. So one request here can resolve that whole chain, down
 * to the ChatChangePaymentMethodResultInteractor those three each take. The constructor defers all
 * work, and get() resolves every dependency once per call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * The scope and qualifier annotations carry no values, so this class does no caching of its own.
 * Repeated get() calls return distinct interactors.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatChangePaymentMethodInteractor_Factory implements Factory<ChatChangePaymentMethodInteractor> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * The instance from this provider is itself built from three further interactors. A failure
   * anywhere in that subtree surfaces as an exception from this factory's get().
   */
  public final Provider<ChatChangePaymentMethodByNewPaymentOptionInteractor> changePaymentMethodByNewPaymentOptionInteractorProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  /**
   * The field name is generic, but this provider yields the ChatStateMachineRepository, the same
   * type the other factories in this package also take as repositoryProvider.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  /**
   * This provider yields RocketChatInteractor, not the RocketChangePaymentMethodInteractor held by
   * rocketInteractorProvider below. Check the generic type before swapping either one.
   */
  public final Provider<RocketChatInteractor> rocketChatInteractorProvider;

  public final Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * All ten parameter types are distinct, so passing providers in the wrong order fails to compile
   * rather than miswiring. The constructor only assigns fields and calls no provider.
   */
  public ChatChangePaymentMethodInteractor_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatChangePaymentMethodByNewPaymentOptionInteractor> changePaymentMethodByNewPaymentOptionInteractorProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketChatInteractor> rocketChatInteractorProvider,
      Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.changePaymentMethodByNewPaymentOptionInteractorProvider = changePaymentMethodByNewPaymentOptionInteractorProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketChatInteractorProvider = rocketChatInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public ChatChangePaymentMethodInteractor get() {
    // Providers are called in parameter order, from abTestsManagerProvider through
    // subscriptionControllerProvider. Resolving
    // changePaymentMethodByNewPaymentOptionInteractorProvider, third in line, can take the longest
    // because of its nested dependencies.
    return new ChatChangePaymentMethodInteractor(abTestsManagerProvider.get(), billingRepositoryProvider.get(), changePaymentMethodByNewPaymentOptionInteractorProvider.get(), chatContextDataInteractorProvider.get(), paymentMethodControllerProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketChatInteractorProvider.get(), rocketInteractorProvider.get(), subscriptionControllerProvider.get());
  }
}
