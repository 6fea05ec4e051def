/*
 * Builds GetPersonsUseCase objects by resolving a PersonRepository provider and a
 * VersionInfoProvider.Runner provider and passing both to the use case constructor. Each get()
 * call creates a new use case.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PersonRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPersonsUseCase_Factory implements Factory<GetPersonsUseCase> {
  public final Provider<PersonRepository> mPersonRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetPersonsUseCase_Factory(Provider<PersonRepository> mPersonRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mPersonRepositoryProvider = mPersonRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetPersonsUseCase get() {
    // The repository is resolved before the runner, matching the order of the constructor's
    // parameters.
    return new GetPersonsUseCase(mPersonRepositoryProvider.get(), mRunnerProvider.get());
  }
}
