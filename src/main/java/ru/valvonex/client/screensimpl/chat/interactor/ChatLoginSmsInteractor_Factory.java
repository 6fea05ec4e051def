/*
 * Supplies ChatLoginSmsInteractor instances to Dagger from a provider of the chat state machine
 * repository and a provider of Auth; each get() builds a fresh interactor from one value of each.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

public final class ChatLoginSmsInteractor_Factory implements Factory<ChatLoginSmsInteractor> {
  private final Provider<ChatStateMachineRepository> stateMachineRepositoryProvider;

  private final Provider<Auth> authProvider;

  public ChatLoginSmsInteractor_Factory(
      Provider<ChatStateMachineRepository> stateMachineRepositoryProvider,
      Provider<Auth> authProvider) {
    this.stateMachineRepositoryProvider = stateMachineRepositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ChatLoginSmsInteractor get() {
    return new ChatLoginSmsInteractor(stateMachineRepositoryProvider.get(), authProvider.get());
  }
}
