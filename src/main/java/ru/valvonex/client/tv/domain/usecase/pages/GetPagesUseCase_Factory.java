/*
 * Builds GetPagesUseCase objects for Dagger by taking one instance from each of four Providers and
 * passing them, in order, to the use case constructor. The constructor only stores the providers,
 * so nothing is resolved until get() runs. Each get() call then resolves all four again and
 * returns a new use case.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPagesUseCase_Factory implements Factory<GetPagesUseCase> {
  /**
   * The four provider fields are final and set once in the constructor, so one factory always
   * resolves from the same providers.
   */
  public final Provider<BlocksRepository> mBlocksRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  public GetPagesUseCase_Factory(Provider<BlocksRepository> mBlocksRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider) {
    this.mBlocksRepositoryProvider = mBlocksRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
  }

  @Override
  public GetPagesUseCase get() {
    // Providers are asked in argument order. A null provider given at construction is not caught
    // there and only fails here, with a NullPointerException.
    return new GetPagesUseCase(mBlocksRepositoryProvider.get(), mRunnerProvider.get(), mUserControllerProvider.get(), mColumnsCountHelperProvider.get());
  }

  /**
   * Static shortcut that is equivalent to calling the constructor with the same four providers.
   */
  public static GetPagesUseCase_Factory create(Provider<BlocksRepository> mBlocksRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider) {
    return new GetPagesUseCase_Factory(mBlocksRepositoryProvider, mRunnerProvider, mUserControllerProvider, mColumnsCountHelperProvider);
  }
}
