/*
 * Dagger factory that makes a new GetContinueWatchUseCase on each get() call. It asks each of its
 * three providers for a fresh dependency at call time. The argument order in get() must match the
 * use case constructor: thread, user controller, then user repository.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetContinueWatchUseCase_Factory implements Factory<GetContinueWatchUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetContinueWatchUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserController> userControllerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userControllerProvider = userControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetContinueWatchUseCase get() {
    // This is the only place the package-private constructor is reached from outside the class.
    return new GetContinueWatchUseCase(postExecutionThreadProvider.get(), userControllerProvider.get(), userRepositoryProvider.get());
  }
}
