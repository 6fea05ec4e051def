/*
 * Builds GetPersonInfoUseCase instances for Dagger. Both providers are kept from construction, and
 * every get() call pulls a post-execution thread and a person repository from them to create a new
 * use case.
 */
package ru.valvonex.client.tv.domain.usecase.person;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.PersonRepository;

public final class GetPersonInfoUseCase_Factory implements Factory<GetPersonInfoUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  public GetPersonInfoUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PersonRepository> personRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public GetPersonInfoUseCase get() {
    // The provider values are passed in the constructor's parameter order; swapping them would not
    // compile because their types differ.
    return new GetPersonInfoUseCase(
        postExecutionThreadProvider.get(), personRepositoryProvider.get());
  }
}
