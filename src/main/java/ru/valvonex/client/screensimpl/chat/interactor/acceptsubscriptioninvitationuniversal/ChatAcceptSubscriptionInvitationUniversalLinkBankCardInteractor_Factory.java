/*
 * Builds a ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor from six providers
 * under Dagger's Factory contract. Its result has the type of the first of the three constructor
 * arguments required by the link interactor factory in this package; the other two link
 * interactors fill the remaining arguments.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor_Factory implements Factory<ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor> {
  // Unlike the other fields, this name lacks the usual Provider suffix, but it is still a Dagger
  // provider. Calling get() on it yields the BankCardTemplateProvider object itself.
  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Only stores the six providers; none is invoked until get() runs.
  public ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor_Factory(
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  // Every call constructs a new interactor. Arguments resolve left to right, so a provider that
  // throws stops the build before any later provider is called.
  @Override
  public ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor get() {
    return new ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor(bankCardTemplateProvider.get(), billingRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), stringsProvider.get());
  }
}
