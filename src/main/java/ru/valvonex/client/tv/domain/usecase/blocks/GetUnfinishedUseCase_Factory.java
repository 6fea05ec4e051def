/*
 * Dagger factory that builds a new GetUnfinishedUseCase on each get() call from three injected
 * providers. It sits in the same package because the use case's constructor is package-private.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUnfinishedUseCase_Factory implements Factory<GetUnfinishedUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public GetUnfinishedUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public GetUnfinishedUseCase get() {
    // Each provider is asked on every call, so whether dependencies are shared between instances
    // depends on how they are scoped in the component.
    return new GetUnfinishedUseCase(
        postExecutionThreadProvider.get(), userRepositoryProvider.get(), runnerProvider.get());
  }
}
