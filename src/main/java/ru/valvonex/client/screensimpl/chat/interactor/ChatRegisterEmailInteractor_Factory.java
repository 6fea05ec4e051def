/*
 * Creates ChatRegisterEmailInteractor for Dagger from four stored providers, fetching each
 * provider's value only when get() runs and building a fresh interactor on every call.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Auth;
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
public final class ChatRegisterEmailInteractor_Factory implements Factory<ChatRegisterEmailInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<Auth> mAuthProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public ChatRegisterEmailInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider, Provider<Auth> mAuthProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider) {
    // Providers are stored without checks, so a null one surfaces as NullPointerException inside
    // get() rather than here.
    this.mRepositoryProvider = mRepositoryProvider;
    this.mAuthProvider = mAuthProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
  }

  @Override
  public ChatRegisterEmailInteractor get() {
    // Values are fetched in the order repository, auth, login repository, context data. This order
    // must line up with the interactor's constructor parameters, since the values are passed by
    // position.
    return new ChatRegisterEmailInteractor(mRepositoryProvider.get(), mAuthProvider.get(), mLoginRepositoryProvider.get(), mChatContextDataInteractorProvider.get());
  }
}
