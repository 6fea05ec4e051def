/*
 * Dagger factory for PsAccountsDeactivateInteractor. Each get() resolves both providers and builds
 * a new interactor, so the providers decide whether the runner and user repository are shared.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class PsAccountsDeactivateInteractor_Factory implements Factory<PsAccountsDeactivateInteractor> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PsAccountsDeactivateInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider, 
      Provider<UserRepository> userRepositoryProvider) {
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PsAccountsDeactivateInteractor get() {
    // The argument order must match the interactor constructor, with the version runner first and
    // the user repository second.
    return new PsAccountsDeactivateInteractor(
        versionInfoProviderRunnerProvider.get(), userRepositoryProvider.get());
  }
}
