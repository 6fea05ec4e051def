/*
 * Builds SubscriptionsStatusInteractor objects for the dependency graph from four providers: a
 * version-info runner, the billing repository, Auth and TimeProvider. create only stores the
 * providers. get() resolves all four and hands them to newInstance, which calls the constructor
 * directly.
 */
package ru.valvonex.client.appcore.interactor.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
public final class SubscriptionsStatusInteractor_Factory implements Factory<SubscriptionsStatusInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Auth> authProvider;

  public final Provider<TimeProvider> timeProvider;

  public SubscriptionsStatusInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Auth> authProvider,
      Provider<TimeProvider> timeProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.authProvider = authProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SubscriptionsStatusInteractor get() {
    // Every call resolves each provider again and constructs a new interactor, so whether
    // dependencies are shared depends on the providers passed in, not on this factory.
    return newInstance(versionInfoProvider.get(), billingRepositoryProvider.get(), authProvider.get(), timeProvider.get());
  }

  public static SubscriptionsStatusInteractor_Factory create(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Auth> authProvider,
      Provider<TimeProvider> timeProvider) {
    return new SubscriptionsStatusInteractor_Factory(versionInfoProvider, billingRepositoryProvider, authProvider, timeProvider);
  }

  /**
   * Arguments must follow the constructor's order; callers that already hold the dependencies can
   * use this without any providers.
   */
  public static SubscriptionsStatusInteractor newInstance(VersionInfoProvider.Runner versionInfoProvider,
      BillingRepository billingRepository, Auth auth, TimeProvider timeProvider) {
    return new SubscriptionsStatusInteractor(versionInfoProvider, billingRepository, auth, timeProvider);
  }
}
