/*
 * Dagger Factory for the flow-package LoginRepositoryImpl, built from a single
 * VersionInfoProvider.Runner supplied through the stored provider.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.LoginRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideLoginRepositoryFlowFactory implements Factory<LoginRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RepositoriesModule_ProvideLoginRepositoryFlowFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
  }

  @Override
  public final LoginRepositoryImpl get() {
    // This is the flow LoginRepositoryImpl. The rx class of the same simple name takes five
    // dependencies and is built by the separate login-repository-impl factory.
    return new LoginRepositoryImpl(versionProvider.get());
  }
}
