/*
 * Supplies GetSerialEpisodesInteractor instances through Dagger's Factory interface. Each get()
 * call asks the stored provider for a GetSerialEpisodesRepository and passes it to a new
 * interactor.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSerialEpisodesInteractor_Factory implements Factory<GetSerialEpisodesInteractor> {
  public final Provider<GetSerialEpisodesRepository> repositoryProvider;

  public GetSerialEpisodesInteractor_Factory(Provider<GetSerialEpisodesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final GetSerialEpisodesInteractor get() {
    // Builds a new interactor on every call, because this factory keeps no instance of its own.
    return new GetSerialEpisodesInteractor(repositoryProvider.get());
  }
}
