/*
 * Produces ChatCodeLoginSetupInteractor instances wrapping a ChatCodeLoginInteractor taken from
 * the stored provider. It mirrors the after-auth factory and depends on the same interactor type.
 */
package ru.valvonex.client.screensimpl.chat.interactor.code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatCodeLoginSetupInteractor_Factory implements Factory<ChatCodeLoginSetupInteractor> {
  public final Provider<ChatCodeLoginInteractor> mChatCodeLoginInteractorProvider;

  public ChatCodeLoginSetupInteractor_Factory(
      Provider<ChatCodeLoginInteractor> mChatCodeLoginInteractorProvider) {
    this.mChatCodeLoginInteractorProvider = mChatCodeLoginInteractorProvider;
  }

  @Override
  public final ChatCodeLoginSetupInteractor get() {
    // Each call resolves the delegate anew, so a fresh setup interactor is built per request.
    return new ChatCodeLoginSetupInteractor(mChatCodeLoginInteractorProvider.get());
  }
}
