/*
 * Supplies ChatCodeLoginErrorInteractor instances, each built around the chat state machine
 * repository that the stored provider returns when get() is called.
 */
package ru.valvonex.client.screensimpl.chat.interactor.code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatCodeLoginErrorInteractor_Factory implements Factory<ChatCodeLoginErrorInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public ChatCodeLoginErrorInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public final ChatCodeLoginErrorInteractor get() {
    // No repository is obtained until this line. A fresh interactor is created per call, while
    // repository sharing rests with the provider.
    return new ChatCodeLoginErrorInteractor(mRepositoryProvider.get());
  }
}
