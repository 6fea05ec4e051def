/*
 * Builds PersonInfoInteractor objects for Dagger from two providers, one supplying a
 * VersionInfoProvider.Runner and one supplying a PersonRepository.
 */
package ru.valvonex.client.appcore.interactor.person;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PersonRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonInfoInteractor_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<PersonRepository> mPersonRepositoryProvider;

  public PersonInfoInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<PersonRepository> mPersonRepositoryProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mPersonRepositoryProvider = mPersonRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call makes a new interactor and caches nothing. The runner is fetched and passed first,
    // then the repository, matching the constructor's parameter order.
    return new PersonInfoInteractor(mVersionInfoProvider.get(), mPersonRepositoryProvider.get());
  }
}
