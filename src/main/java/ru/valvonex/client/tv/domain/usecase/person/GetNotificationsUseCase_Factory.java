/*
 * Builds GetNotificationsUseCase instances for Dagger. The two providers are stored once at
 * construction, and each get() asks both for a current value and passes them to the use case
 * constructor in the same order it declares them.
 */
package ru.valvonex.client.tv.domain.usecase.person;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.NotificationsRepository;

public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<NotificationsRepository> repositoryProvider;

  public GetNotificationsUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Nothing is cached here, so each get() call returns a new use case.
    return new GetNotificationsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
