/*
 * Creates a GetFiltersUseCase on each get() call, taking the post-execution thread, user
 * repository, version runner and filter utilities from four providers and passing them in the
 * order the constructor expects.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetFiltersUseCase_Factory implements Factory<GetFiltersUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  public GetFiltersUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.runnerProvider = runnerProvider;
    this.filterUtilsProvider = filterUtilsProvider;
  }

  @Override
  public GetFiltersUseCase get() {
    // Each call asks every provider for a value again, so whether instances are shared depends on
    // how those providers are scoped.
    return new GetFiltersUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get(), runnerProvider.get(), filterUtilsProvider.get());
  }
}
