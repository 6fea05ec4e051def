/*
 * Supplies ChatEventInteractor objects to Dagger from one ChatStateMachineRepository provider,
 * stored unresolved by the constructor. Each get() call asks the provider for a repository and
 * constructs a new interactor around it.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatEventInteractor_Factory implements Factory<ChatEventInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public ChatEventInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public ChatEventInteractor get() {
    return new ChatEventInteractor(mRepositoryProvider.get());
  }
}
