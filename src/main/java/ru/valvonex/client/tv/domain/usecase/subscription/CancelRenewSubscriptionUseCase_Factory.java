/*
 * Dagger Factory that creates a new CancelRenewSubscriptionUseCase on every `get` call. Each call
 * pulls one fresh value from each of its three providers. Nothing is cached, so two `get` calls
 * return two separate use cases.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;

public final class CancelRenewSubscriptionUseCase_Factory implements Factory<CancelRenewSubscriptionUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * The providers are stored as given and are not read until `get`. Building the factory therefore
   * never creates any dependency.
   */
  public CancelRenewSubscriptionUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  /**
   * The provider values are passed in the constructor's parameter order: thread, repository,
   * runner.
   */
  @Override public CancelRenewSubscriptionUseCase get() {
    return new CancelRenewSubscriptionUseCase(
        postExecutionThreadProvider.get(), subscriptionRepositoryProvider.get(), runnerProvider.get());
  }
}
