/*
 * Supplies ChatSendSmsCodeInteractor instances to Dagger. It keeps providers for the chat state
 * machine repository, the email-or-phone validation interactor and the login repository, and each
 * get() passes one value from each, in that order, to a new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;

public final class ChatSendSmsCodeInteractor_Factory implements Factory<ChatSendSmsCodeInteractor> {
  private final Provider<ChatStateMachineRepository> stateMachineRepositoryProvider;

  /**
   * Here one interactor is a dependency of another: the validation interactor is fetched from its
   * provider each time a send-code interactor is built.
   */
  private final Provider<ChatValidateEmailOrPhoneInteractor> validateEmailOrPhoneInteractorProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ChatSendSmsCodeInteractor_Factory(
      Provider<ChatStateMachineRepository> stateMachineRepositoryProvider,
      Provider<ChatValidateEmailOrPhoneInteractor> validateEmailOrPhoneInteractorProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.stateMachineRepositoryProvider = stateMachineRepositoryProvider;
    this.validateEmailOrPhoneInteractorProvider = validateEmailOrPhoneInteractorProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ChatSendSmsCodeInteractor get() {
    return new ChatSendSmsCodeInteractor(stateMachineRepositoryProvider.get(), validateEmailOrPhoneInteractorProvider.get(), loginRepositoryProvider.get());
  }
}
