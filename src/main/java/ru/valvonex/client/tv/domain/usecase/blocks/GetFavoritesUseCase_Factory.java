/*
 * Dagger factory that builds a new GetFavoritesUseCase on each get call. It holds one provider per
 * constructor argument and reads each of them when get runs, so sharing of the repository or
 * runner depends on how those providers are bound. It sits in the same package because the use
 * case constructor is package-private.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetFavoritesUseCase_Factory implements Factory<GetFavoritesUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  public GetFavoritesUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    // Arguments follow the constructor's order: execution thread, user repository, runner.
    return new GetFavoritesUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get(), runnerProvider.get());
  }
}
