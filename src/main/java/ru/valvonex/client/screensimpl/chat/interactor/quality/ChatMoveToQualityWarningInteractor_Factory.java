/*
 * Creates ChatMoveToQualityWarningInteractor objects for Dagger from six providers covering
 * billing, chat context, navigation, the chat state machine repository, content payment and
 * strings. Construction only stores the providers, and get() resolves each one to build a fresh
 * interactor on every call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.quality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * No qualifier or scope is recorded, so the factory holds no interactor between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatMoveToQualityWarningInteractor_Factory implements Factory<ChatMoveToQualityWarningInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider;

  /**
   * Holds the ChatStateMachineRepository provider under a shortened name, and it is handed over as
   * the fourth constructor argument.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Providers are stored as given with no null checks, so a null one fails with a
   * NullPointerException only once get() calls it.
   */
  public ChatMoveToQualityWarningInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatNavigatorInteractorProvider = chatNavigatorInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final ChatMoveToQualityWarningInteractor get() {
    // Providers are called left to right in constructor order. If one throws, the later ones are
    // not resolved and no interactor is returned.
    return new ChatMoveToQualityWarningInteractor(billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), chatNavigatorInteractorProvider.get(), repositoryProvider.get(), rocketPaymentContentInteractorProvider.get(), stringsProvider.get());
  }
}
