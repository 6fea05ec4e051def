/*
 * Builds a ChatDeleteAccountErrorInteractor for Dagger by taking its single
 * ChatStateMachineRepository from the stored provider on every get() call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.deleteaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDeleteAccountErrorInteractor_Factory implements Factory<ChatDeleteAccountErrorInteractor> {
  // Set once in the constructor and never reassigned; it is not null-checked, so a null provider
  // only fails with a NullPointerException on the first get().
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public ChatDeleteAccountErrorInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public final ChatDeleteAccountErrorInteractor get() {
    return new ChatDeleteAccountErrorInteractor(mRepositoryProvider.get());
  }
}
