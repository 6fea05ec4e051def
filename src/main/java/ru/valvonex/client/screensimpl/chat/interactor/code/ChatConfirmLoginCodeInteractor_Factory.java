/*
 * Builds a ChatConfirmLoginCodeInteractor from the chat state machine repository, a
 * VersionInfoProvider.Runner, a device id provider and an AuthPiviRequester. The providers are
 * stored untouched and resolved only inside get(), producing one fresh interactor per call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.AuthPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatConfirmLoginCodeInteractor_Factory implements Factory<ChatConfirmLoginCodeInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  /**
   * Provides the nested Runner type of VersionInfoProvider rather than VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<DeviceIdProvider> mDeviceIdProvider;

  public final Provider<AuthPiviRequester> mAuthPiviRequesterProvider;

  public ChatConfirmLoginCodeInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider, Provider<DeviceIdProvider> mDeviceIdProvider,
      Provider<AuthPiviRequester> mAuthPiviRequesterProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mVersionProvider = mVersionProvider;
    this.mDeviceIdProvider = mDeviceIdProvider;
    this.mAuthPiviRequesterProvider = mAuthPiviRequesterProvider;
  }

  @Override
  public final ChatConfirmLoginCodeInteractor get() {
    // Resolution runs repository, version runner, device id, then requester. An exception from any
    // one of them skips the rest and no interactor is built.
    return new ChatConfirmLoginCodeInteractor(mRepositoryProvider.get(), mVersionProvider.get(), mDeviceIdProvider.get(), mAuthPiviRequesterProvider.get());
  }
}
