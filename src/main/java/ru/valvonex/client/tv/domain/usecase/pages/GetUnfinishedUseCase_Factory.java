/*
 * Builds GetUnfinishedUseCase objects from a user repository, a runner and a performance-settings
 * controller, each supplied by a Provider. The constructor only keeps the providers, and every
 * get() call resolves all three and constructs a new use case.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUnfinishedUseCase_Factory implements Factory<GetUnfinishedUseCase> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  public GetUnfinishedUseCase_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
  }

  @Override
  public GetUnfinishedUseCase get() {
    // If any provider throws while resolving, the exception leaves get() and no use case is built.
    return new GetUnfinishedUseCase(mUserRepositoryProvider.get(), mRunnerProvider.get(), mPerfSettingsControllerProvider.get());
  }
}
