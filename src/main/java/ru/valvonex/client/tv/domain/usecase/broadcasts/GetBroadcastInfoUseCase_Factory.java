/*
 * Builds a GetBroadcastInfoUseCase on demand from seven Provider instances: billing, broadcast
 * data, the Runner, string and resource wrappers, time, and subscription state. The constructor,
 * or the static create method, stores the providers once. Each later get call asks every provider
 * for a value and passes the seven values to the use-case constructor in a fixed order. Nothing is
 * cached here, so each get returns a new use case; whether its dependencies are shared depends on
 * how each Provider is bound.
 */
package ru.valvonex.client.tv.domain.usecase.broadcasts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.VersionInfoProvider.Runner;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetBroadcastInfoUseCase_Factory implements Factory<GetBroadcastInfoUseCase> {
  // Dependencies are held as providers rather than values, so each one is resolved only when get
  // runs, not when the factory is built.
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ResourcesWrapper> mResourceWrapperProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public GetBroadcastInfoUseCase_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<Runner> mRunnerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ResourcesWrapper> mResourceWrapperProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mResourceWrapperProvider = mResourceWrapperProvider;
    this.mTimeProvider = mTimeProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  // Provider values are fetched left to right in argument order, billing first and the
  // subscription controller seventh. This order must match the use-case constructor's parameters,
  // because the mapping is purely by position.
  @Override
  public GetBroadcastInfoUseCase get() {
    return new GetBroadcastInfoUseCase(mBillingRepositoryProvider.get(), mBroadcastsRepositoryProvider.get(), mRunnerProvider.get(), mStringsProvider.get(), mResourceWrapperProvider.get(), mTimeProvider.get(), mSubscriptionControllerProvider.get());
  }

  // Static equivalent of the constructor, taking the same seven providers in the same order.
  public static GetBroadcastInfoUseCase_Factory create(Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<Runner> mRunnerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ResourcesWrapper> mResourceWrapperProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    return new GetBroadcastInfoUseCase_Factory(mBillingRepositoryProvider, mBroadcastsRepositoryProvider, mRunnerProvider, mStringsProvider, mResourceWrapperProvider, mTimeProvider, mSubscriptionControllerProvider);
  }
}
