/*
 * Builds ChatLoginEmailInteractor objects for Dagger from three providers: the chat state machine
 * repository, the chat context data interactor and Auth. The constructor stores them without
 * resolving. Resolution happens in each get() call, which produces a new interactor every time.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatLoginEmailInteractor_Factory implements Factory<ChatLoginEmailInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<Auth> mAuthProvider;

  public ChatLoginEmailInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<Auth> mAuthProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public ChatLoginEmailInteractor get() {
    // Arguments are resolved in constructor order, repository then context data then Auth. If a
    // provider throws, the later ones are not queried.
    return new ChatLoginEmailInteractor(mRepositoryProvider.get(), mChatContextDataInteractorProvider.get(), mAuthProvider.get());
  }
}
