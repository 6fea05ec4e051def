/*
 * Provides ChatMoveToAcceptSubscriptionInvitationInteractor to Dagger from three providers: chat
 * context data, the chat state machine repository, and a
 * ChatAcceptSubscriptionInvitationInteractor, the type that
 * ChatAcceptSubscriptionInvitationInteractor_Factory produces. Each get() asks all three for a
 * value and passes them to a new interactor, and nothing is cached.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMoveToAcceptSubscriptionInvitationInteractor_Factory implements Factory<ChatMoveToAcceptSubscriptionInvitationInteractor> {
  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  /**
   * Whether this yields a shared or a fresh accept-invitation interactor is decided by the
   * provider wired in, not by this factory.
   */
  public final Provider<ChatAcceptSubscriptionInvitationInteractor> chatAcceptSubscriptionInvitationInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public ChatMoveToAcceptSubscriptionInvitationInteractor_Factory(
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatAcceptSubscriptionInvitationInteractor> chatAcceptSubscriptionInvitationInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider) {
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatAcceptSubscriptionInvitationInteractorProvider = chatAcceptSubscriptionInvitationInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMoveToAcceptSubscriptionInvitationInteractor get() {
    // The providers are called left to right: context data, then the accept-invitation interactor,
    // then the repository. An exception from any of them ends get() with no interactor.
    return new ChatMoveToAcceptSubscriptionInvitationInteractor(chatContextDataInteractorProvider.get(), chatAcceptSubscriptionInvitationInteractorProvider.get(), repositoryProvider.get());
  }
}
