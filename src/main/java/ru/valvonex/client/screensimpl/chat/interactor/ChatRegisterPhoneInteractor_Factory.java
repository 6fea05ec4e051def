/*
 * Creates ChatRegisterPhoneInteractor for Dagger. Three providers are kept and, on each get(),
 * resolved once apiece into a new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatRegisterPhoneInteractor_Factory implements Factory<ChatRegisterPhoneInteractor> {
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  // The repository provider comes last here, while in ChatRegisterEmailInteractor_Factory it comes
  // first. Each factory follows its own interactor's parameter order, so positions cannot be
  // copied between them.
  public ChatRegisterPhoneInteractor_Factory(Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public ChatRegisterPhoneInteractor get() {
    // The login repository is resolved first and the state-machine repository last. A throw from
    // an earlier provider skips the later ones and returns no interactor.
    return new ChatRegisterPhoneInteractor(mLoginRepositoryProvider.get(), mChatContextDataInteractorProvider.get(), mRepositoryProvider.get());
  }
}
