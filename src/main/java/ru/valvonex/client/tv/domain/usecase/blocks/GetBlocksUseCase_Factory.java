/*
 * Dagger factory that builds a new GetBlocksUseCase on each get call. It holds one provider per
 * constructor argument and reads each provider at that moment, so whether the use case shares its
 * dependencies depends on how they are bound. It sits in the same package because the use case
 * constructor is package-private.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;

public final class GetBlocksUseCase_Factory implements Factory<GetBlocksUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<BlocksRepository> blocksRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  public GetBlocksUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public GetBlocksUseCase get() {
    // Arguments follow the constructor's order: execution thread, repository, runner.
    return new GetBlocksUseCase(postExecutionThreadProvider.get(), blocksRepositoryProvider.get(), runnerProvider.get());
  }
}
