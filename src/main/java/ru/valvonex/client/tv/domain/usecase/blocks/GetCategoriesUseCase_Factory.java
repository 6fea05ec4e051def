/*
 * Dagger factory that creates a new GetCategoriesUseCase on each get call, reading the thread and
 * repository providers at that moment. It sits in the same package because the use case
 * constructor is package-private.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CategoriesRepository;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public GetCategoriesUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // Arguments follow the constructor's order: execution thread, then repository.
    return new GetCategoriesUseCase(postExecutionThreadProvider.get(), categoriesRepositoryProvider.get());
  }
}
