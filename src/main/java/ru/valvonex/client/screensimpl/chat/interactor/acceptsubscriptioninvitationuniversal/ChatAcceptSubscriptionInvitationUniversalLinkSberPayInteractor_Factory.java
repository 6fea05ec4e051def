/*
 * Supplies ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor instances from five
 * providers through Dagger's Factory contract. Each instance has the type the link interactor
 * factory needs for its second argument. This factory shares the BillingRepository,
 * ChatStateMachineRepository and RocketAcceptSubscriptionInvitationInteractor provider types with
 * the other factories here. Whether those resolve to one shared object is decided by the bindings,
 * not by this code.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor_Factory implements Factory<ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  // The CheckPsAccountAddedInteractorV2 and PaymentMethodController pair appears again in the SBP
  // link factory but not in the bank card one.
  public final Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider;

  // Stores the five providers as given; nothing is resolved or checked at this point.
  public ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  // Returns a new interactor on each call. If billingRepositoryProvider throws, the four later
  // providers are never asked.
  @Override
  public ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor get() {
    return new ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor(billingRepositoryProvider.get(), checkPsAccountAddedInteractorProvider.get(), paymentMethodControllerProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get());
  }
}
