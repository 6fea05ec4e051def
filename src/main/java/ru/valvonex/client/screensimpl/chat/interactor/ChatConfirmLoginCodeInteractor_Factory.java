/*
 * Supplies ChatConfirmLoginCodeInteractor instances to Dagger. The constructor keeps three
 * providers, and each get() call asks every provider once and passes the three results, in
 * constructor order, to a newly built interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class ChatConfirmLoginCodeInteractor_Factory implements Factory<ChatConfirmLoginCodeInteractor> {
  private final Provider<ChatStateMachineRepository> stateMachineRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  public ChatConfirmLoginCodeInteractor_Factory(
      Provider<ChatStateMachineRepository> stateMachineRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.stateMachineRepositoryProvider = stateMachineRepositoryProvider;
    this.runnerProvider = runnerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ChatConfirmLoginCodeInteractor get() {
    return new ChatConfirmLoginCodeInteractor(stateMachineRepositoryProvider.get(), runnerProvider.get(), deviceIdProvider.get());
  }
}
