/*
 * Supplies ChatToolbarStateInteractor instances to Dagger. The constructor stores three providers,
 * and each get() call pulls one value from each of them and passes all three into a newly built
 * interactor, so nothing is cached here.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatToolbarStateInteractor_Factory implements Factory<ChatToolbarStateInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public ChatToolbarStateInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider) {
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
  }

  @Override
  public ChatToolbarStateInteractor get() {
    // The three get() calls run left to right, in the target constructor's parameter order. A null
    // provider stored at construction only surfaces here, as a NullPointerException.
    return new ChatToolbarStateInteractor(stringsProvider.get(), userControllerProvider.get(), chatContextDataInteractorProvider.get());
  }
}
