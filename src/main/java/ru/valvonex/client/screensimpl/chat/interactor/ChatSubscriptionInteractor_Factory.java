/*
 * Creates ChatSubscriptionInteractor objects from a VersionInfoProvider.Runner and the billing
 * repository. Both providers are kept as public final fields. Each get() call resolves the runner
 * first and the billing repository second, then hands them to newInstance, which returns a newly
 * constructed interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSubscriptionInteractor_Factory implements Factory<ChatSubscriptionInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public ChatSubscriptionInteractor_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public ChatSubscriptionInteractor get() {
    // No caching happens in the factory itself, so two get() calls return two distinct interactors
    // even when both providers hand back shared dependencies.
    return newInstance(mVersionInfoProvider.get(), mBillingRepositoryProvider.get());
  }

  public static ChatSubscriptionInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<BillingRepository> mBillingRepositoryProvider) {
    return new ChatSubscriptionInteractor_Factory(mVersionInfoProvider, mBillingRepositoryProvider);
  }

  public static ChatSubscriptionInteractor newInstance(VersionInfoProvider.Runner mVersionInfoProvider,
      BillingRepository mBillingRepository) {
    return new ChatSubscriptionInteractor(mVersionInfoProvider, mBillingRepository);
  }
}
