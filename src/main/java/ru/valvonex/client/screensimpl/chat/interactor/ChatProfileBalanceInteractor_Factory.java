/*
 * Supplies ChatProfileBalanceInteractor instances to Dagger by keeping a runner provider and a
 * user repository provider and, on every get(), constructing a new interactor from one value taken
 * from each.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class ChatProfileBalanceInteractor_Factory implements Factory<ChatProfileBalanceInteractor> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChatProfileBalanceInteractor_Factory(
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.runnerProvider = runnerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChatProfileBalanceInteractor get() {
    return new ChatProfileBalanceInteractor(runnerProvider.get(), userRepositoryProvider.get());
  }
}
