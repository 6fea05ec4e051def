/*
 * Dagger Factory that creates a new GetLandingUseCase per `get` call. Each call draws one value
 * from each of its three providers. No instance is cached, so separate calls never share a use
 * case.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;

public final class GetLandingUseCase_Factory implements Factory<GetLandingUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Only the providers are kept. Dependencies are resolved lazily, in `get`.
   */
  public GetLandingUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  /**
   * The provider values must follow the constructor order: thread, repository, runner.
   */
  @Override public GetLandingUseCase get() {
    return new GetLandingUseCase(
        postExecutionThreadProvider.get(), subscriptionRepositoryProvider.get(), runnerProvider.get());
  }
}
