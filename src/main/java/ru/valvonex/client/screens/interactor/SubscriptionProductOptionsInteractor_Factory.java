/*
 * Builds a SubscriptionProductOptionsInteractor for Dagger from two providers, one for the version
 * runner and one for the user repository. Each get() call asks both providers again and constructs
 * a new interactor, so any sharing of the runner or repository comes from how those providers are
 * scoped.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class SubscriptionProductOptionsInteractor_Factory implements Factory<SubscriptionProductOptionsInteractor> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SubscriptionProductOptionsInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SubscriptionProductOptionsInteractor get() {
    return new SubscriptionProductOptionsInteractor(versionInfoProviderRunnerProvider.get(), userRepositoryProvider.get());
  }
}
