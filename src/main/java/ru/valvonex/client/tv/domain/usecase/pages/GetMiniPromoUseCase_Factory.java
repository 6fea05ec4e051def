/*
 * Supplies GetMiniPromoUseCase instances to Dagger from four providers: a ContentRepository, a
 * VersionInfoProvider.Runner, an Integer block version and a PerfSettingsController. All four are
 * stored on construction and resolved only inside get().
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
public final class GetMiniPromoUseCase_Factory implements Factory<GetMiniPromoUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  /**
   * The block version arrives through a Provider of boxed Integer, so its value is read at each
   * get() rather than fixed when the factory is built.
   */
  public final Provider<Integer> mBlockVersionProvider;

  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  public GetMiniPromoUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider, Provider<Integer> mBlockVersionProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mBlockVersionProvider = mBlockVersionProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
  }

  @Override
  public GetMiniPromoUseCase get() {
    // Arguments are fetched in field order, and a new use case is created per call.
    return new GetMiniPromoUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get(), mBlockVersionProvider.get(), mPerfSettingsControllerProvider.get());
  }
}
