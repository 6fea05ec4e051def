/*
 * Supplies ChatCastDeviceErrorHandlerInteractor to Dagger from the chat state machine repository
 * and the rocket mobile-to-TV interactor. create stores both providers, and get resolves each once
 * per call and returns a new handler every time.
 */
package ru.valvonex.client.screensimpl.chat.interactor.mobiletotv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatCastDeviceErrorHandlerInteractor_Factory implements Factory<ChatCastDeviceErrorHandlerInteractor> {
  /**
   * Yields the same ChatStateMachineRepository type that ChatCastDevicesInteractor_Factory and
   * ChatLinkPaymentMethodInteractor_Factory request.
   */
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketMobileToTvInteractor> rocketMobileToTvInteractorProvider;

  private ChatCastDeviceErrorHandlerInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketMobileToTvInteractor> rocketMobileToTvInteractorProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.rocketMobileToTvInteractorProvider = rocketMobileToTvInteractorProvider;
  }

  @Override
  public ChatCastDeviceErrorHandlerInteractor get() {
    // Repository first and rocket interactor second, as the handler constructor expects; both
    // providers are read again on every call.
    return new ChatCastDeviceErrorHandlerInteractor(mRepositoryProvider.get(), rocketMobileToTvInteractorProvider.get());
  }

  /**
   * Passes both providers through without checking or resolving them.
   */
  public static ChatCastDeviceErrorHandlerInteractor_Factory create(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketMobileToTvInteractor> rocketMobileToTvInteractorProvider) {
    return new ChatCastDeviceErrorHandlerInteractor_Factory(mRepositoryProvider, rocketMobileToTvInteractorProvider);
  }
}
