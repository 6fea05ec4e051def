/*
 * Dagger factory that builds a flow-package BadAdviceRepositoryImpl whose only dependency is a
 * VersionInfoProvider.Runner. Its warning suppression is narrower than most factories here,
 * listing only KotlinInternal.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BadAdviceRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("KotlinInternal")
public final class RepositoriesModule_ProvideBadAdviceRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RepositoriesModule_ProvideBadAdviceRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object get() {
    // Fetched before the module check, so a provider error is thrown first.
    VersionInfoProvider.Runner runner = versionProvider.get();
    // fails fast when the module is null
    module.getClass();
    // A new instance on each call; nothing is retained.
    return new BadAdviceRepositoryImpl(runner);
  }
}
