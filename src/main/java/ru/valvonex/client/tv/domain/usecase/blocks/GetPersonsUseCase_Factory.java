/*
 * Dagger factory that builds a new GetPersonsUseCase on each get() call from three injected
 * providers. It sits in the same package because the use case's constructor is package-private.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PersonRepository;

public final class GetPersonsUseCase_Factory implements Factory<GetPersonsUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public GetPersonsUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public GetPersonsUseCase get() {
    // Each provider is asked on every call, so whether the thread, repository and runner are
    // shared between use cases depends on how they are scoped in the component.
    return new GetPersonsUseCase(
        postExecutionThreadProvider.get(),
        personRepositoryProvider.get(),
        runnerProvider.get());
  }
}
