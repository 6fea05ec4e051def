/*
 * Dagger Factory for the flow-package PollRepositoryImpl, which needs a UserController and a
 * VersionInfoProvider.Runner. Both providers are kept from construction and are queried only when
 * get() runs.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.PollRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvidePollRepositoryFlowFactory implements Factory<PollRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<UserController> userControllerProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RepositoriesModule_ProvidePollRepositoryFlowFactory(RepositoriesModule module,
      Provider<UserController> userControllerProvider, Provider<VersionInfoProvider.Runner> versionProvider) {
    this.module = module;
    this.userControllerProvider = userControllerProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public final PollRepositoryImpl get() {
    // The user controller is fetched before the version runner, matching the constructor's
    // parameter order. A new PollRepositoryImpl is returned on every call, typed as the concrete
    // class.
    return new PollRepositoryImpl(userControllerProvider.get(), versionProvider.get());
  }
}
