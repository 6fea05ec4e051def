/*
 * Produces SharingRepositoryImpl objects for Dagger from a GodFatherPiviRequester and a
 * VersionInfoProvider.Runner. Both providers are stored by the constructor and queried only when
 * get() is called.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SharingRepositoryImpl;
import ru.valvonex.pivi.GodFatherPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideSharingRepositoryFactory implements Factory<SharingRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public RepositoriesModule_ProvideSharingRepositoryFactory(RepositoriesModule module,
      Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.module = module;
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public final SharingRepositoryImpl get() {
    // The requester is passed first and the runner second, matching this constructor's parameter
    // order and the order the providers are called in. Each call returns a new
    // SharingRepositoryImpl rather than reusing an earlier one.
    return new SharingRepositoryImpl(godFatherPiviRequesterProvider.get(), versionInfoProvider.get());
  }
}
