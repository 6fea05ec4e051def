/*
 * Dagger factory for SendUnsubscriptionPollResultUseCase. It holds providers for the
 * post-execution thread and the user controller, and resolves both on every get() call.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;

public final class SendUnsubscriptionPollResultUseCase_Factory implements Factory<SendUnsubscriptionPollResultUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserController> userControllerProvider;

  public SendUnsubscriptionPollResultUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserController> userControllerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SendUnsubscriptionPollResultUseCase get() {
    // This calls the package-private constructor, which works because the factory sits in the same
    // package.
    return new SendUnsubscriptionPollResultUseCase(
        postExecutionThreadProvider.get(), userControllerProvider.get());
  }
}
