/*
 * Supplies SubscriptionsStatusInteractor by resolving four providers, for the version runner,
 * billing repository, Auth and TimeProvider, on each get and handing them to the constructor.
 * create wraps providers into a factory; newInstance builds directly from values. This class keeps
 * no interactor between calls, so any sharing comes from the providers or the scope declared on
 * the interactor.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

public final class SubscriptionsStatusInteractor_Factory implements Factory<SubscriptionsStatusInteractor> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<Auth> authProvider;

  private final Provider<TimeProvider> timeProvider;

  public SubscriptionsStatusInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Auth> authProvider,
      Provider<TimeProvider> timeProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.authProvider = authProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SubscriptionsStatusInteractor get() {
    // Argument order follows the constructor: version runner, repository, auth, then time
    // provider.
    return newInstance(versionInfoProvider.get(), billingRepositoryProvider.get(), authProvider.get(), timeProvider.get());
  }

  public static SubscriptionsStatusInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Auth> authProvider,
      Provider<TimeProvider> timeProvider) {
    return new SubscriptionsStatusInteractor_Factory(versionInfoProvider, billingRepositoryProvider, authProvider, timeProvider);
  }

  public static SubscriptionsStatusInteractor newInstance(
      VersionInfoProvider.Runner versionInfoProvider, BillingRepository billingRepository,
      Auth auth, TimeProvider timeProvider) {
    return new SubscriptionsStatusInteractor(versionInfoProvider, billingRepository, auth, timeProvider);
  }
}
