/*
 * Supplies ChatCastDevicesInteractor to Dagger from four providers: the cast controller, the chat
 * state machine repository, the rocket mobile-to-TV interactor and the connection controller.
 * create keeps them in public final fields. Each get resolves all four once and returns a new
 * interactor, so the factory holds no instance of its own.
 */
package ru.valvonex.client.screensimpl.chat.interactor.mobiletotv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.CastController;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatCastDevicesInteractor_Factory implements Factory<ChatCastDevicesInteractor> {
  public final Provider<CastController> castControllerProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketMobileToTvInteractor> rocketInteractorProvider;

  /**
   * Declared and passed last, after the rocket interactor. The other factories in this document
   * keep their fields in alphabetical order, but here the argument order in get must follow the
   * constructor, not the alphabet.
   */
  public final Provider<ConnectionController> connectionControllerProvider;

  private ChatCastDevicesInteractor_Factory(Provider<CastController> castControllerProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketMobileToTvInteractor> rocketInteractorProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.castControllerProvider = castControllerProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public ChatCastDevicesInteractor get() {
    // The order is cast controller, repository, rocket interactor, connection controller; all four
    // types differ, so swapped arguments fail to compile.
    return new ChatCastDevicesInteractor(castControllerProvider.get(), mRepositoryProvider.get(), rocketInteractorProvider.get(), connectionControllerProvider.get());
  }

  public static ChatCastDevicesInteractor_Factory create(
      Provider<CastController> castControllerProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketMobileToTvInteractor> rocketInteractorProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    return new ChatCastDevicesInteractor_Factory(castControllerProvider, mRepositoryProvider, rocketInteractorProvider, connectionControllerProvider);
  }
}
