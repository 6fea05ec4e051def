/*
 * Dagger Factory for the flow-package LandingRepositoryImpl, which depends only on a
 * VersionInfoProvider.Runner taken from the injected provider.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.LandingRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideLandingRepositoryFactory implements Factory<LandingRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RepositoriesModule_ProvideLandingRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
  }

  @Override
  public final LandingRepositoryImpl get() {
    // Returns the concrete flow LandingRepositoryImpl rather than an interface. A new object is
    // made on each get() call, with no caching here.
    return new LandingRepositoryImpl(versionProvider.get());
  }
}
