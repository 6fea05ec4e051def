/*
 * Builds BundlesPresenterImpl objects for Dagger from nine providers, including a
 * Provider<Integer> that carries the collection id. The constructor only stores the providers.
 * Each get() asks every provider for a value in field order and passes the values by position to a
 * new presenter, so nothing is created until get() is called.
 */
package ru.valvonex.client.tv.presentation.presenter.bundles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.CollectionProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsMultiUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetCollectionUseCase;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty metadata records that the binding has no scope and no qualified dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundlesPresenterImpl_Factory implements Factory<BundlesPresenterImpl> {
  /**
   * Providers are listed in the presenter's constructor parameter order, and get() depends on that
   * order.
   */
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<GetCollectionUseCase> mCollectionUseCaseProvider;

  public final Provider<CollectionProductOptionsUseCase> mCollectionProductOptionsUseCaseProvider;

  public final Provider<ProductOptionsMultiUseCase> mProductOptionsMultiUseCaseProvider;

  /**
   * The collection id is supplied like any other dependency, so get() calls this provider on every
   * invocation and the presenter receives whatever Integer it returns at that moment.
   */
  public final Provider<Integer> mCollectionIdProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  /**
   * Assigns the nine providers and resolves none of them.
   */
  public BundlesPresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<GetCollectionUseCase> mCollectionUseCaseProvider,
      Provider<CollectionProductOptionsUseCase> mCollectionProductOptionsUseCaseProvider,
      Provider<ProductOptionsMultiUseCase> mProductOptionsMultiUseCaseProvider,
      Provider<Integer> mCollectionIdProvider, Provider<StringResourceWrapper> mStringsProvider,
      Provider<Rocket> mRocketProvider, Provider<ColumnsCountHelper> mColumnsCountHelperProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mCollectionUseCaseProvider = mCollectionUseCaseProvider;
    this.mCollectionProductOptionsUseCaseProvider = mCollectionProductOptionsUseCaseProvider;
    this.mProductOptionsMultiUseCaseProvider = mProductOptionsMultiUseCaseProvider;
    this.mCollectionIdProvider = mCollectionIdProvider;
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
  }

  @Override
  public BundlesPresenterImpl get() {
    // Resolves all providers in field order on every call and returns a new presenter each time;
    // the collection id is the sixth argument.
    return new BundlesPresenterImpl(mNavigatorProvider.get(), mUserControllerProvider.get(), mCollectionUseCaseProvider.get(), mCollectionProductOptionsUseCaseProvider.get(), mProductOptionsMultiUseCaseProvider.get(), mCollectionIdProvider.get(), mStringsProvider.get(), mRocketProvider.get(), mColumnsCountHelperProvider.get());
  }
}
