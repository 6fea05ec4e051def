/*
 * Builds CollectionPresenterImpl instances for Dagger from fourteen injected providers, one per
 * constructor argument of the presenter. The providers are only stored at construction, and
 * nothing is resolved until get() is called. Each get() call asks every provider for a value and
 * passes the values by position into a new presenter. create is a static shortcut to the
 * constructor, so both routes yield the same kind of factory.
 */
package ru.valvonex.client.tv.presentation.presenter.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.tv.domain.usecase.pages.GetCollectionUseCase;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * These annotations carry scope and qualifier metadata for Dagger. get() itself constructs a new
 * presenter on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionPresenterImpl_Factory implements Factory<CollectionPresenterImpl> {
  /**
   * Each field holds one provider, kept so that its dependency is fetched when get() runs rather
   * than when the factory is built.
   */
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<GetCollectionUseCase> mCollectionUseCaseProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  public final Provider<PagesClickHelper> mPagesClickHelperProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<SortRepository> mSortRepositoryProvider;

  public final Provider<FilterUtils> mFilterUtilsProvider;

  /**
   * The collection info and filter are supplied like the other dependencies, so get() passes
   * whatever these providers return at call time into the presenter.
   */
  public final Provider<CollectionInfo> mCollectionInfoProvider;

  public final Provider<Filter> mFilterProvider;

  /**
   * Parameter order must match the order that create passes and that get() reads. Providers are
   * stored as given, without calling them.
   */
  public CollectionPresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<GetCollectionUseCase> mCollectionUseCaseProvider, Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<SortRepository> mSortRepositoryProvider, Provider<FilterUtils> mFilterUtilsProvider,
      Provider<CollectionInfo> mCollectionInfoProvider, Provider<Filter> mFilterProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mCollectionUseCaseProvider = mCollectionUseCaseProvider;
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
    this.mPagesClickHelperProvider = mPagesClickHelperProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
    this.mResultProvider = mResultProvider;
    this.mSortRepositoryProvider = mSortRepositoryProvider;
    this.mFilterUtilsProvider = mFilterUtilsProvider;
    this.mCollectionInfoProvider = mCollectionInfoProvider;
    this.mFilterProvider = mFilterProvider;
  }

  @Override
  public CollectionPresenterImpl get() {
    // Arguments are passed by position, so this order must follow CollectionPresenterImpl's
    // constructor parameters exactly. A provider that throws makes the whole call fail before the
    // presenter is built. Each successful call creates a fresh presenter.
    return new CollectionPresenterImpl(mNavigatorProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mCollectionUseCaseProvider.get(), mRocketProvider.get(), mStringsProvider.get(), mLongTapGuideControllerProvider.get(), mPagesClickHelperProvider.get(), mColumnsCountHelperProvider.get(), mResultProvider.get(), mSortRepositoryProvider.get(), mFilterUtilsProvider.get(), mCollectionInfoProvider.get(), mFilterProvider.get());
  }

  /**
   * Static entry point that forwards the fourteen providers unchanged, in the same order, to the
   * constructor.
   */
  public static CollectionPresenterImpl_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<GetCollectionUseCase> mCollectionUseCaseProvider,
      Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<SortRepository> mSortRepositoryProvider,
      Provider<FilterUtils> mFilterUtilsProvider,
      Provider<CollectionInfo> mCollectionInfoProvider,
      Provider<Filter> mFilterProvider) {
    return new CollectionPresenterImpl_Factory(mNavigatorProvider, mUserControllerProvider, mSubscriptionControllerProvider, mCollectionUseCaseProvider, mRocketProvider, mStringsProvider, mLongTapGuideControllerProvider, mPagesClickHelperProvider, mColumnsCountHelperProvider, mResultProvider, mSortRepositoryProvider, mFilterUtilsProvider, mCollectionInfoProvider, mFilterProvider);
  }
}
