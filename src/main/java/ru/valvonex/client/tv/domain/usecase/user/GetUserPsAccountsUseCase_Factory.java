/*
 * Dagger factory that makes a new GetUserPsAccountsUseCase on each get() call. It pulls the
 * post-execution thread and the user repository from their providers at that moment.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserPsAccountsUseCase_Factory implements Factory<GetUserPsAccountsUseCase> {
  /**
   * The field holds the PostExecutionThread provider even though it is named after the UI thread.
   */
  private final Provider<PostExecutionThread> uiThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserPsAccountsUseCase_Factory(Provider<PostExecutionThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.uiThreadProvider = uiThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserPsAccountsUseCase get() {
    return new GetUserPsAccountsUseCase(uiThreadProvider.get(), userRepositoryProvider.get());
  }
}
