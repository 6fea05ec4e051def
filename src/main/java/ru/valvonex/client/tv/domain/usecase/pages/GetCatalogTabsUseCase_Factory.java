/*
 * Supplies GetCatalogTabsUseCase instances to Dagger from four Provider handles: a
 * VersionInfoProvider.Runner, a UserController, a StringResourceWrapper and a BlocksRepository.
 * The constructor stores them without resolving anything, and get() reads each one once per call.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The scope and qualifier metadata are empty, so no scope or qualifier is recorded for this
 * binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCatalogTabsUseCase_Factory implements Factory<GetCatalogTabsUseCase> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<BlocksRepository> mBlocksRepositoryProvider;

  public GetCatalogTabsUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<BlocksRepository> mBlocksRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mBlocksRepositoryProvider = mBlocksRepositoryProvider;
  }

  @Override
  public GetCatalogTabsUseCase get() {
    // Arguments are fetched left to right in field order, from the runner to the blocks
    // repository, and a new use case is constructed each time.
    return new GetCatalogTabsUseCase(mRunnerProvider.get(), mUserControllerProvider.get(), mStringsProvider.get(), mBlocksRepositoryProvider.get());
  }
}
