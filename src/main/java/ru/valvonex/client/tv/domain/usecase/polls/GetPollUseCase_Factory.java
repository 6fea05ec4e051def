/*
 * Builds GetPollUseCase instances for Dagger. It sits in the same package as GetPollUseCase, which
 * lets it reach that class's package-private constructor; each get() reads both providers and
 * creates a new use case.
 */
package ru.valvonex.client.tv.domain.usecase.polls;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.PollsRepository;

public final class GetPollUseCase_Factory implements Factory<GetPollUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PollsRepository> pollsRepositoryProvider;

  public GetPollUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PollsRepository> pollsRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pollsRepositoryProvider = pollsRepositoryProvider;
  }

  @Override
  public GetPollUseCase get() {
    return new GetPollUseCase(
        postExecutionThreadProvider.get(), pollsRepositoryProvider.get());
  }
}
