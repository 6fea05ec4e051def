/*
 * Dagger factory that builds a new GetBundlesUseCase on each get call. It keeps one provider per
 * constructor argument and reads all three when get runs, so a new use case, with its own paging
 * state, comes from every call. It sits in the same package because the use case constructor is
 * package-private.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class GetBundlesUseCase_Factory implements Factory<GetBundlesUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  public GetBundlesUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public GetBundlesUseCase get() {
    // Arguments follow the constructor's order: execution thread, content repository, runner.
    return new GetBundlesUseCase(postExecutionThreadProvider.get(), contentRepositoryProvider.get(), runnerProvider.get());
  }
}
