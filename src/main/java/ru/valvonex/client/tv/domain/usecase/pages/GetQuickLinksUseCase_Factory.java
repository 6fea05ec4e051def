/*
 * Builds GetQuickLinksUseCase objects by passing a runner, a content repository and a
 * performance-settings controller, each taken from a Provider, to the use case constructor. A new
 * use case is created on each get() call.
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
public final class GetQuickLinksUseCase_Factory implements Factory<GetQuickLinksUseCase> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  /**
   * Unlike the promo factory in this package, the runner comes first here. Keep the parameter,
   * field and argument orders aligned with GetQuickLinksUseCase's constructor whenever that
   * constructor changes.
   */
  public GetQuickLinksUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<ContentRepository> mContentRepositoryProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
  }

  @Override
  public GetQuickLinksUseCase get() {
    return new GetQuickLinksUseCase(mRunnerProvider.get(), mContentRepositoryProvider.get(), mPerfSettingsControllerProvider.get());
  }
}
