/*
 * Builds GetPersonVideosBlockUseCase instances for Dagger. The providers for the post-execution
 * thread and the person repository are stored at construction, and each get() reads both and calls
 * the use case constructor with them.
 */
package ru.valvonex.client.tv.domain.usecase.person;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.PersonRepository;

public final class GetPersonVideosBlockUseCase_Factory implements Factory<GetPersonVideosBlockUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  public GetPersonVideosBlockUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PersonRepository> personRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public GetPersonVideosBlockUseCase get() {
    // Each call makes a new use case; any sharing of the thread or repository depends on what the
    // providers return.
    return new GetPersonVideosBlockUseCase(
        postExecutionThreadProvider.get(), personRepositoryProvider.get());
  }
}
