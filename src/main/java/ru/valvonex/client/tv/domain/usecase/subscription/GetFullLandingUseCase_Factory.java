/*
 * Dagger Factory that creates a new GetFullLandingUseCase on each `get` call. It reads the thread,
 * repository and runner providers at that moment. Nothing is cached, so every call yields a
 * distinct instance built from whatever the providers return then.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;

public final class GetFullLandingUseCase_Factory implements Factory<GetFullLandingUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Only the providers are stored here. No dependency is resolved until `get` runs.
   */
  public GetFullLandingUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  /**
   * The argument order must match the use case constructor: thread, repository, runner.
   */
  @Override public GetFullLandingUseCase get() {
    return new GetFullLandingUseCase(
        postExecutionThreadProvider.get(), subscriptionRepositoryProvider.get(), runnerProvider.get());
  }
}
