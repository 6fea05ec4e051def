/*
 * Dagger factory that creates a SubscriptionRenewInteractor on each get(). It supplies the
 * subscription repository, the version info runner and the time provider from their providers.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;

public final class SubscriptionRenewInteractor_Factory
  implements Factory<SubscriptionRenewInteractor> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;
  private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;
  /**
   * Provider of the time source used when building subscription statuses from renew results.
   */
  private final Provider<TimeProvider> timeProvider;

  public SubscriptionRenewInteractor_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
      Provider<TimeProvider> timeProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SubscriptionRenewInteractor get() {
    // Arguments follow the constructor's order: repository, version runner, time. Each get() asks
    // all three providers again, so no interactor or dependency is cached by this factory.
    return new SubscriptionRenewInteractor(
        subscriptionRepositoryProvider.get(),
        versionInfoProviderRunnerProvider.get(),
        timeProvider.get());
  }
}
