/*
 * Dagger factory that makes a new GetWatchLaterUseCase on each get() call. It asks the thread,
 * user controller and user repository providers for their values at that moment, so provider
 * scoping decides what is shared.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetWatchLaterUseCase_Factory implements Factory<GetWatchLaterUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetWatchLaterUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserController> userControllerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userControllerProvider = userControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetWatchLaterUseCase get() {
    // The argument order must match the package-private use case constructor: thread, controller,
    // repository.
    return new GetWatchLaterUseCase(postExecutionThreadProvider.get(), userControllerProvider.get(), userRepositoryProvider.get());
  }
}
