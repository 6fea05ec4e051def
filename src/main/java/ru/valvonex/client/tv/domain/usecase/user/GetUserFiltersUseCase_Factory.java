/*
 * Dagger factory for GetUserFiltersUseCase that can only be made through the static create method,
 * because its constructor is private. Each get() call makes a new use case from the four
 * providers, which are asked at that moment.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserFiltersUseCase_Factory implements Factory<GetUserFiltersUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  /**
   * The constructor is private, so outside code has to go through create.
   */
  private GetUserFiltersUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserController> userControllerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userControllerProvider = userControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.filterUtilsProvider = filterUtilsProvider;
  }

  /**
   * This only wraps the providers and does not call any of them yet.
   */
  public static GetUserFiltersUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserController> userControllerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    return new GetUserFiltersUseCase_Factory(postExecutionThreadProvider, userControllerProvider, userRepositoryProvider, filterUtilsProvider);
  }

  @Override
  public GetUserFiltersUseCase get() {
    // The arguments are thread, controller, repository, then filter utilities, matching the
    // constructor order.
    return new GetUserFiltersUseCase(postExecutionThreadProvider.get(), userControllerProvider.get(), userRepositoryProvider.get(), filterUtilsProvider.get());
  }
}
