/*
 * Supplies SubscriptionStatusInteractor instances to Dagger from five providers: the version
 * runner, user repository, user controller, Auth and time provider. get() resolves all five on
 * every call and passes them to the constructor in that order, which matches its parameter list,
 * so each call yields a new interactor whose shared dependencies depend on provider scoping.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class SubscriptionStatusInteractor_Factory implements Factory<SubscriptionStatusInteractor> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Auth> authProvider;

  /**
   * Supplies the TimeProvider that the interactor's constructor casts to ServerTimeProvider, so
   * the binding behind it must be of that type.
   */
  private final Provider<TimeProvider> timeProvider;

  public SubscriptionStatusInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserController> userControllerProvider, Provider<Auth> authProvider, Provider<TimeProvider> timeProvider) {
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.authProvider = authProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SubscriptionStatusInteractor get() {
    return new SubscriptionStatusInteractor(versionInfoProviderRunnerProvider.get(), userRepositoryProvider.get(), userControllerProvider.get(), authProvider.get(), timeProvider.get());
  }
}
