/*
 * Produces VhsNextVideoRepositoryImpl instances for the graph from a VhsPiviRequester and a
 * version runner. create() stores the module and both providers. Every get() queries the providers
 * in that order and wraps the results in a new repository object.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.VhsNextVideoRepositoryImpl;
import ru.valvonex.pivi.VhsPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoriesModule_ProvideNextVideoRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  // Queried first on each get(); its value becomes the repository's first constructor argument.
  public final Provider<VhsPiviRequester> vhsPiviRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  private RepositoriesModule_ProvideNextVideoRepositoryFactory(RepositoriesModule module,
      Provider<VhsPiviRequester> vhsPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.module = module;
    this.vhsPiviRequesterProvider = vhsPiviRequesterProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public Object get() {
    return new VhsNextVideoRepositoryImpl(vhsPiviRequesterProvider.get(), versionProvider.get());
  }

  // Static entry point used in place of the private constructor. The arguments are stored as
  // given, so a null provider is only noticed when get() runs.
  public static RepositoriesModule_ProvideNextVideoRepositoryFactory create(
      RepositoriesModule module, Provider<VhsPiviRequester> vhsPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    return new RepositoriesModule_ProvideNextVideoRepositoryFactory(module, vhsPiviRequesterProvider, versionProvider);
  }
}
