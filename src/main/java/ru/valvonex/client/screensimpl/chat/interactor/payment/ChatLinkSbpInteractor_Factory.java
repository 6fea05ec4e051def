/*
 * Supplies ChatLinkSbpInteractor instances to Dagger by holding nine providers and, on each get(),
 * resolving all nine and passing them positionally to a new interactor. The constructor must run
 * first to fill the final provider fields; afterwards get() can be called any number of times,
 * each time building a separate interactor, while whether dependencies such as the payment-method
 * controller are shared is decided by the providers passed in.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Suppressing unchecked and rawtypes lets the class use generic providers without those warnings;
 * the empty qualifier and scope metadata mark the binding as unqualified and unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatLinkSbpInteractor_Factory implements Factory<ChatLinkSbpInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  // Holds the RocketLinkPaymentMethodInteractor provider under a shortened name; get() passes its
  // value as the eighth argument.
  public final Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public ChatLinkSbpInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final ChatLinkSbpInteractor get() {
    // Arguments are resolved left to right, from the billing repository to the string resources;
    // an exception in any provider ends resolution there and no interactor is returned.
    return new ChatLinkSbpInteractor(billingRepositoryProvider.get(), checkPsAccountAddedInteractorProvider.get(), contextDataInteractorProvider.get(), navigatorProvider.get(), paymentMethodControllerProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), stringsProvider.get());
  }
}
