/*
 * Dagger factory that creates PersonVideosInteractor instances from a VersionInfoProvider.Runner
 * provider and a PersonRepository provider held in public fields.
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
public final class PersonVideosInteractor_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<PersonRepository> mPersonRepositoryProvider;

  public PersonVideosInteractor_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<PersonRepository> mPersonRepositoryProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mPersonRepositoryProvider = mPersonRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Both providers are read on every call, so each interactor gets whatever values they return
    // at that moment. The factory keeps no instance, so two calls give two separate interactors.
    return new PersonVideosInteractor(mVersionInfoProvider.get(), mPersonRepositoryProvider.get());
  }
}
