/*
 * Dagger factory that builds ChatMoveToAuthInteractor from four providers: the chat state machine
 * repository, the phone-auth interactor, chat context data and the A/B tests manager. Every
 * provider is queried on each get(), so each call yields a new interactor wired to whatever
 * instances those providers return.
 */
package ru.valvonex.client.screensimpl.chat.interactor.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMoveToAuthInteractor_Factory implements Factory<ChatMoveToAuthInteractor> {
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<ChatGetPhoneAuthInteractor> getPhoneAuthInteractorProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  private ChatMoveToAuthInteractor_Factory(Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ChatGetPhoneAuthInteractor> getPhoneAuthInteractorProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getPhoneAuthInteractorProvider = getPhoneAuthInteractorProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public ChatMoveToAuthInteractor get() {
    // Argument order must match the ChatMoveToAuthInteractor constructor; the providers are read
    // in field order, starting with the repository.
    return new ChatMoveToAuthInteractor(repositoryProvider.get(), getPhoneAuthInteractorProvider.get(), contextDataInteractorProvider.get(), abTestsManagerProvider.get());
  }

  /**
   * The phone-auth argument is typed as the concrete ChatGetPhoneAuthInteractor_Factory, which the
   * private constructor accepts as a Provider because that factory implements Factory of the same
   * type.
   */
  public static ChatMoveToAuthInteractor_Factory create(
      Provider<ChatStateMachineRepository> repositoryProvider,
      ChatGetPhoneAuthInteractor_Factory getPhoneAuthInteractorProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new ChatMoveToAuthInteractor_Factory(repositoryProvider, getPhoneAuthInteractorProvider, contextDataInteractorProvider, abTestsManagerProvider);
  }
}
