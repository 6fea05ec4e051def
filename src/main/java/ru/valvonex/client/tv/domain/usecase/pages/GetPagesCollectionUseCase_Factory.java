/*
 * Builds GetPagesCollectionUseCase instances for Dagger from providers for a ContentRepository, a
 * VersionInfoProvider.Runner and a PerfSettingsController. These are the mini promo factory's
 * inputs without the block version.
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

/**
 * The metadata annotations record no scope or qualifier values for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPagesCollectionUseCase_Factory implements Factory<GetPagesCollectionUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  public GetPagesCollectionUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
  }

  @Override
  public GetPagesCollectionUseCase get() {
    // Resolves the three handles in declaration order on each call and constructs a new use case
    // from them.
    return new GetPagesCollectionUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get(), mPerfSettingsControllerProvider.get());
  }
}
