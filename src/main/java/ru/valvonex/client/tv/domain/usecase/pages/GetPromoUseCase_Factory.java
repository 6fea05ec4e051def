/*
 * Builds GetPromoUseCase objects from three Providers: a content repository, a runner and a
 * performance-settings controller. The providers are kept unchanged, and every get() call resolves
 * them and constructs a new use case.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPromoUseCase_Factory implements Factory<GetPromoUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  /**
   * Stores the providers without checking or resolving them, so creating the factory does not
   * touch any dependency.
   */
  public GetPromoUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
  }

  @Override
  public GetPromoUseCase get() {
    // Arguments go in the order content repository, runner, settings controller, the same order as
    // the fields.
    return new GetPromoUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get(), mPerfSettingsControllerProvider.get());
  }
}
