/*
 * Dagger factory for GetUserSubscriptionStatusUseCase. It keeps a provider for the post-execution
 * thread and one for the user repository.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserSubscriptionStatusUseCase_Factory implements Factory<GetUserSubscriptionStatusUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserSubscriptionStatusUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserSubscriptionStatusUseCase get() {
    return new GetUserSubscriptionStatusUseCase(
        postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }
}
