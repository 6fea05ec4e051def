/*
 * Dagger Factory for the flow-package SuperVpkRepositoryImpl, which has no injected dependencies.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.SuperVpkRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideSuperVpkRepositoryFlowFactory implements Factory<SuperVpkRepositoryImpl> {
  public final RepositoriesModule module;

  public RepositoriesModule_ProvideSuperVpkRepositoryFlowFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public final SuperVpkRepositoryImpl get() {
    // With no providers to consult, get() just calls the no-argument constructor, creating a
    // separate instance on every call.
    return new SuperVpkRepositoryImpl();
  }
}
