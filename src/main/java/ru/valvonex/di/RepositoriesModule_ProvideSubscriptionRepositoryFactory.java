/*
 * Supplies the LandingRepository interface binding by building the rx-package
 * LandingRepositoryImpl from a VersionInfoProvider.Runner.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.LandingRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideSubscriptionRepositoryFactory implements Factory<LandingRepository> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RepositoriesModule_ProvideSubscriptionRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
  }

  @Override
  public final LandingRepository get() {
    // This is the rx LandingRepositoryImpl, which is distinct from the flow class of the same
    // simple name returned by the landing-repository factory. Only the interface type leaves this
    // method.
    return new LandingRepositoryImpl(versionProvider.get());
  }
}
