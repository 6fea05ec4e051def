/*
 * Builds GetFavoritesUseCase instances for Dagger from providers for a UserRepository, a
 * VersionInfoProvider.Runner and a PerfSettingsController. Construction only records the three
 * handles.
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
public final class GetFavoritesUseCase_Factory implements Factory<GetFavoritesUseCase> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  /**
   * Holds the PerfSettingsController handle, which, like the other two, is dereferenced only
   * inside get().
   */
  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  public GetFavoritesUseCase_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    // Fetches the repository, the runner and the performance settings controller in that order and
    // builds a new use case per call. The order must match the use case constructor's parameter
    // list.
    return new GetFavoritesUseCase(mUserRepositoryProvider.get(), mRunnerProvider.get(), mPerfSettingsControllerProvider.get());
  }
}
