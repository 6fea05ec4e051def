/*
 * Builds the chat interactor for linking this payment method through Dagger: seven providers are
 * captured once, and every get() resolves each of them and feeds the results into a new
 * interactor. Nothing else is stored, so calls do not depend on one another; the billing
 * repository, navigator, payment-method controller and RocketLinkPaymentMethodInteractor are
 * shared across interactors only if their providers return shared instances.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * With empty qualifier and scope metadata the binding is unqualified and unscoped, so the factory
 * never reuses an interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatLinkSberPayInteractor_Factory implements Factory<ChatLinkSberPayInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  // Holds the V2 account-check interactor; the field name omits the suffix, so the type, not the
  // name, tells which variant is injected.
  public final Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider;

  public ChatLinkSberPayInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketLinkPaymentMethodInteractorProvider = rocketLinkPaymentMethodInteractorProvider;
  }

  @Override
  public final ChatLinkSberPayInteractor get() {
    // Providers are queried left to right in the order the interactor's constructor takes them,
    // starting with billing and ending with the RocketLinkPaymentMethodInteractor; if one throws,
    // no later provider is called.
    return new ChatLinkSberPayInteractor(billingRepositoryProvider.get(), checkPsAccountAddedInteractorProvider.get(), contextDataInteractorProvider.get(), navigatorProvider.get(), paymentMethodControllerProvider.get(), repositoryProvider.get(), rocketLinkPaymentMethodInteractorProvider.get());
  }
}
