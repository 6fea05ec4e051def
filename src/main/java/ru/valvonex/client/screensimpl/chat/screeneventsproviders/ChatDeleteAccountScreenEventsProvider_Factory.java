/*
 * Builds ChatDeleteAccountScreenEventsProvider objects from two stored providers, the
 * ChatDeleteAccountInteractor and the Navigator. get() resolves them in that order and passes them
 * to a new instance on each call.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatDeleteAccountScreenEventsProvider_Factory implements Factory<ChatDeleteAccountScreenEventsProvider> {
  public final Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public ChatDeleteAccountScreenEventsProvider_Factory(
      Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.chatDeleteAccountInteractorProvider = chatDeleteAccountInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final ChatDeleteAccountScreenEventsProvider get() {
    // If the interactor provider throws, the navigator provider is never asked. Each call returns
    // a distinct object because it is created with new.
    return new ChatDeleteAccountScreenEventsProvider(chatDeleteAccountInteractorProvider.get(), navigatorProvider.get());
  }
}
