/*
 * Supplies ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor instances under Dagger's
 * Factory contract, from seven providers. That is the most of the three payment-method link
 * factories in this package. Its dependencies are the five taken by the factory behind
 * linkSberPayInteractorProvider, plus AbTestsManager and PaymentMethodsInteractor. The universal
 * interactor factory also takes those two types. The result fills the third argument of the link
 * interactor factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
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
public final class ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor_Factory implements Factory<ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor> {
  // Of the factories shown, only this one and the universal interactor factory take
  // AbTestsManager.
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider;

  // Keeps the seven providers without calling them, so a failing binding surfaces only inside
  // get().
  public ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor_Factory(
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  // Each call constructs a new interactor with its arguments resolved left to right. For example,
  // a failure in paymentMethodControllerProvider means paymentMethodsInteractorProvider,
  // repositoryProvider and rocketInteractorProvider are never called.
  @Override
  public ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor get() {
    return new ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor(abTestsManagerProvider.get(), billingRepositoryProvider.get(), checkPsAccountAddedInteractorProvider.get(), paymentMethodControllerProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get());
  }
}
