/*
 * Provides SharingRepositoryImpl to the graph, built from a GodFather requester flow and a version
 * runner. create() takes the requester as its concrete generated factory and stores it as a
 * Provider. Each get() asks both providers for values and constructs a new repository.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.SharingRepositoryImpl;
import ru.valvonex.pivi.GodFatherPiviRequesterFlow;
import ru.valvonex.pivi.GodFatherPiviRequesterFlow_Factory;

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
public final class RepositoriesModule_ProvideSharingRepositoryFlowFactory implements Factory {
  public final RepositoriesModule module;

  // Typed as a plain Provider even though create() supplies GodFatherPiviRequesterFlow_Factory.
  // This works because the generated factory must itself be a Provider of the requester for the
  // constructor call in create() to compile.
  public final Provider<GodFatherPiviRequesterFlow> godFatherPiviRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private RepositoriesModule_ProvideSharingRepositoryFlowFactory(RepositoriesModule module,
      Provider<GodFatherPiviRequesterFlow> godFatherPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.module = module;
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  // Passes the requester first and the version runner second, matching the implementation's
  // constructor.
  @Override
  public Object get() {
    return new SharingRepositoryImpl(godFatherPiviRequesterProvider.get(), versionInfoProvider.get());
  }

  public static RepositoriesModule_ProvideSharingRepositoryFlowFactory create(
      RepositoriesModule module,
      GodFatherPiviRequesterFlow_Factory godFatherPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new RepositoriesModule_ProvideSharingRepositoryFlowFactory(module, godFatherPiviRequesterProvider, versionInfoProvider);
  }
}
