/*
 * Assembles a ChatCodeLoginInteractor from five providers: the confirm-login-code interactor, the
 * rocket code-login interactor, the chat state machine repository, chat context data and the user
 * controller. The constructor only stores them, and get() resolves all five in that order for each
 * new instance. The setup and after-auth factories in this package take a provider of this
 * interactor. When the confirm-code provider is ChatConfirmLoginCodeInteractor_Factory, one get()
 * here also resolves that factory's four dependencies.
 */
package ru.valvonex.client.screensimpl.chat.interactor.code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatCodeLoginInteractor_Factory implements Factory<ChatCodeLoginInteractor> {
  public final Provider<ChatConfirmLoginCodeInteractor> mChatConfirmLoginCodeInteractorProvider;

  public final Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public ChatCodeLoginInteractor_Factory(
      Provider<ChatConfirmLoginCodeInteractor> mChatConfirmLoginCodeInteractorProvider,
      Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mChatConfirmLoginCodeInteractorProvider = mChatConfirmLoginCodeInteractorProvider;
    this.mRocketCodeLoginInteractorProvider = mRocketCodeLoginInteractorProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public final ChatCodeLoginInteractor get() {
    // Arguments resolve left to right, so a failure in the confirm-code provider stops the other
    // four from being called.
    return new ChatCodeLoginInteractor(mChatConfirmLoginCodeInteractorProvider.get(), mRocketCodeLoginInteractorProvider.get(), mRepositoryProvider.get(), mChatContextDataInteractorProvider.get(), mUserControllerProvider.get());
  }
}
