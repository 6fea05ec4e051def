/*
 * Builds GetSerialEpisodesRepository objects for Dagger from a version runner provider and a
 * compilations repository provider, both stored once at construction and read only later.
 */
package ru.valvonex.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSerialEpisodesRepository_Factory implements Factory<GetSerialEpisodesRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  // Consulted only inside get(), so the compilations repository is fetched anew for each
  // repository built.
  public final Provider<CompilationsRepository> compilationsRepositoryProvider;

  public GetSerialEpisodesRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<CompilationsRepository> compilationsRepositoryProvider) {
    this.versionProvider = versionProvider;
    this.compilationsRepositoryProvider = compilationsRepositoryProvider;
  }

  @Override
  public final GetSerialEpisodesRepository get() {
    // Each call creates a new repository and asks both providers again, the version runner first,
    // which matches the constructor's parameter order.
    return new GetSerialEpisodesRepository(versionProvider.get(), compilationsRepositoryProvider.get());
  }
}
