/*
 * Creates a ChatCodeLoginAfterAuthInteractor from a single ChatCodeLoginInteractor provider,
 * resolving that provider on each get() call and constructing a new wrapper every time.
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
public final class ChatCodeLoginAfterAuthInteractor_Factory implements Factory<ChatCodeLoginAfterAuthInteractor> {
  public final Provider<ChatCodeLoginInteractor> mChatCodeLoginInteractorProvider;

  public ChatCodeLoginAfterAuthInteractor_Factory(
      Provider<ChatCodeLoginInteractor> mChatCodeLoginInteractorProvider) {
    this.mChatCodeLoginInteractorProvider = mChatCodeLoginInteractorProvider;
  }

  @Override
  public final ChatCodeLoginAfterAuthInteractor get() {
    // The delegate is fetched at call time, so any cost or failure of building
    // ChatCodeLoginInteractor happens here.
    return new ChatCodeLoginAfterAuthInteractor(mChatCodeLoginInteractorProvider.get());
  }
}
