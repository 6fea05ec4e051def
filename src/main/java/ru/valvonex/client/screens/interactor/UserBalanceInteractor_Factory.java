/*
 * Builds UserBalanceInteractor instances for Dagger from a version runner provider and a user
 * repository provider. Each get() call resolves both providers afresh and constructs a new
 * interactor, so any sharing of the runner or repository comes from the providers' scoping.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class UserBalanceInteractor_Factory implements Factory<UserBalanceInteractor> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserBalanceInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserBalanceInteractor get() {
    return new UserBalanceInteractor(versionInfoProviderRunnerProvider.get(), userRepositoryProvider.get());
  }
}
