/*
 * Produces a ChatChangeAuthDataScreenEventsProvider from two providers, one for an event
 * interactor and one for a change-auth-data interactor. Each get() call resolves both and
 * constructs a new instance with them.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatChangeAuthDataScreenEventsProvider_Factory implements Factory<ChatChangeAuthDataScreenEventsProvider> {
  public final Provider<ChatEventInteractor> mChatEventInteractorProvider;

  public final Provider<ChatChangeAuthDataInteractor> mChatChangeAuthDataInteractorProvider;

  public ChatChangeAuthDataScreenEventsProvider_Factory(
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<ChatChangeAuthDataInteractor> mChatChangeAuthDataInteractorProvider) {
    this.mChatEventInteractorProvider = mChatEventInteractorProvider;
    this.mChatChangeAuthDataInteractorProvider = mChatChangeAuthDataInteractorProvider;
  }

  @Override
  public ChatChangeAuthDataScreenEventsProvider get() {
    // Two calls to get() give two separate objects, though both may hold the same interactors if
    // those providers return shared instances; the event interactor is resolved first.
    return new ChatChangeAuthDataScreenEventsProvider(mChatEventInteractorProvider.get(), mChatChangeAuthDataInteractorProvider.get());
  }
}
