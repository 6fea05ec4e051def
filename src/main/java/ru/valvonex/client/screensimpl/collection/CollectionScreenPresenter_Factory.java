/*
 * Assembles CollectionScreenPresenter for Dagger from seventeen providers covering navigation,
 * error handling, collection items and info, sorting, strings and resources, user, build and
 * subscription state, and filter helpers. The constructor only stores the providers. get resolves
 * all of them and passes the results by position into a new presenter, so the argument order
 * inside get must match the presenter's constructor exactly.
 */
package ru.valvonex.client.screensimpl.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screens.interactor.CollectionItemsInteractor;
import ru.valvonex.client.screens.interactor.SortRocketInteractor;
import ru.valvonex.client.screensimpl.collection.interactor.CollectionInfoInteractor;
import ru.valvonex.client.screensimpl.collection.interactor.CollectionNavigationInteractor;
import ru.valvonex.client.screensimpl.collection.interactor.CollectionRocketInteractor;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionScreenPresenter_Factory implements Factory<CollectionScreenPresenter> {
  /**
   * First of two ScreenResultProvider sources: it fills the first presenter argument, while
   * mScreenResultProvider fills the thirteenth. They are separate providers that may or may not
   * yield the same object.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * The raw Navigator goes in second, apart from the collection navigation interactor that follows
   * the error handler.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Named mNavigatorInteractorProvider but typed CollectionNavigationInteractor, it supplies the
   * fourth argument.
   */
  public final Provider<CollectionNavigationInteractor> mNavigatorInteractorProvider;

  public final Provider<CollectionItemsInteractor> mCollectionItemsInteractorProvider;

  public final Provider<CollectionInfoInteractor> mCollectionInfoInteractorProvider;

  public final Provider<SafeShowAdultContentInteractor> mSafeShowAdultContentInteractorProvider;

  /**
   * Sorting has two inputs, the sort Rocket interactor and the sort repository, passed eighth and
   * ninth.
   */
  public final Provider<SortRocketInteractor> mSortRocketInteractorProvider;

  public final Provider<SortRepository> mSortRepositoryProvider;

  /**
   * Strings and resources arrive through separate wrappers: StringResourceWrapper tenth and
   * ResourcesWrapper eleventh.
   */
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<CollectionRocketInteractor> mCollectionRocketInteractorProvider;

  /**
   * Shares its type with screenResultProvider yet is a separate field, queried on its own in get.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  /**
   * The user, build configuration, subscription and filter providers supply the last four
   * arguments, fourteenth to seventeenth.
   */
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<FilterUtils> mFilterUtilsProvider;

  /**
   * Takes the providers in the same order as the fields and assigns each one unchanged. No
   * provider is queried here, so building the factory creates no dependencies.
   */
  public CollectionScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<CollectionNavigationInteractor> mNavigatorInteractorProvider,
      Provider<CollectionItemsInteractor> mCollectionItemsInteractorProvider,
      Provider<CollectionInfoInteractor> mCollectionInfoInteractorProvider,
      Provider<SafeShowAdultContentInteractor> mSafeShowAdultContentInteractorProvider,
      Provider<SortRocketInteractor> mSortRocketInteractorProvider,
      Provider<SortRepository> mSortRepositoryProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<CollectionRocketInteractor> mCollectionRocketInteractorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<FilterUtils> mFilterUtilsProvider) {
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorInteractorProvider = mNavigatorInteractorProvider;
    this.mCollectionItemsInteractorProvider = mCollectionItemsInteractorProvider;
    this.mCollectionInfoInteractorProvider = mCollectionInfoInteractorProvider;
    this.mSafeShowAdultContentInteractorProvider = mSafeShowAdultContentInteractorProvider;
    this.mSortRocketInteractorProvider = mSortRocketInteractorProvider;
    this.mSortRepositoryProvider = mSortRepositoryProvider;
    this.mStringsProvider = mStringsProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mCollectionRocketInteractorProvider = mCollectionRocketInteractorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mFilterUtilsProvider = mFilterUtilsProvider;
  }

  /**
   * Resolves the seventeen providers left to right in one expression, so dependencies are created
   * in argument order. Each call yields a new presenter.
   */
  @Override
  public CollectionScreenPresenter get() {
    return new CollectionScreenPresenter(screenResultProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), mNavigatorInteractorProvider.get(), mCollectionItemsInteractorProvider.get(), mCollectionInfoInteractorProvider.get(), mSafeShowAdultContentInteractorProvider.get(), mSortRocketInteractorProvider.get(), mSortRepositoryProvider.get(), mStringsProvider.get(), mResourcesProvider.get(), mCollectionRocketInteractorProvider.get(), mScreenResultProvider.get(), mUserControllerProvider.get(), mAppBuildConfigurationProvider.get(), mSubscriptionControllerProvider.get(), mFilterUtilsProvider.get());
  }
}
