/*
 * Produces ChatLinkBankCardInteractor objects for Dagger by keeping seven providers and resolving
 * every one of them on each get(), passing the values straight into the interactor's constructor.
 * The factory adds no logic, caching or validation of its own, so any reuse of billing, navigation
 * or string-resource objects between interactors comes from the providers' bindings.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatLinkBankCardInteractor_Factory implements Factory<ChatLinkBankCardInteractor> {
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider;

  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  // Despite its shorter name, this provides the StringResourceWrapper, which get() passes as the
  // sixth constructor argument.
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  // Fields are assigned in parameter order and are final, so the providers cannot be replaced
  // after construction.
  public ChatLinkBankCardInteractor_Factory(
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider,
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.stringsProvider = stringsProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
  }

  @Override
  public final ChatLinkBankCardInteractor get() {
    // Resolution runs left to right, from the chat repository to the context-data interactor; a
    // throwing provider stops the sequence before the interactor is created.
    return new ChatLinkBankCardInteractor(repositoryProvider.get(), billingRepositoryProvider.get(), navigatorProvider.get(), checkPsAccountAddedInteractorProvider.get(), bankCardTemplateProvider.get(), stringsProvider.get(), contextDataInteractorProvider.get());
  }
}
