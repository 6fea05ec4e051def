/*
 * Injection factory for UpdateUserUseCase that takes three providers and creates the use case from
 * them. Because it is in the same package, it can call the use case's package-private constructor.
 */
package ru.valvonex.client.tv.domain.usecase.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class UpdateUserUseCase_Factory implements Factory<UpdateUserUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserController> userControllerProvider;

  public UpdateUserUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Reads the three providers in constructor order and returns a new use case on every call. Each
   * instance keeps its own Params state, which is set when its observable is built.
   */
  @Override
  public UpdateUserUseCase get() {
    return new UpdateUserUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get(), userControllerProvider.get());
  }
}
