/*
 * Supplies a UserRepositoryImpl for injection by pulling a VersionInfoProvider.Runner from its
 * provider and passing it to the repository constructor on each get() call.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.UserRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideUserRepositoryFlowFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RepositoriesModule_ProvideUserRepositoryFlowFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object get() {
    VersionInfoProvider.Runner runner = versionProvider.get();
    // Dereferences the module so a null module fails with NullPointerException even though the
    // module isn't otherwise used.
    module.getClass();
    // Each call builds a new repository; nothing is cached here.
    return new UserRepositoryImpl(runner);
  }
}
