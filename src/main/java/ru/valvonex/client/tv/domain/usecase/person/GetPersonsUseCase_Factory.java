/*
 * Builds GetPersonsUseCase instances from a post-execution thread provider and a person repository
 * provider.
 */
package ru.valvonex.client.tv.domain.usecase.person;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.PersonRepository;

public final class GetPersonsUseCase_Factory implements Factory<GetPersonsUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PersonRepository> personRepositoryProvider;

  public GetPersonsUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PersonRepository> personRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public GetPersonsUseCase get() {
    // Calls both providers on every get, so each call yields a new use case with fresh paging
    // state.
    return new GetPersonsUseCase(postExecutionThreadProvider.get(), personRepositoryProvider.get());
  }
}
