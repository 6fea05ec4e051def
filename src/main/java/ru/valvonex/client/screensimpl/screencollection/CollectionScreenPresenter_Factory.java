/*
 * Creates CollectionScreenPresenter instances for Dagger from seventeen stored providers covering
 * navigation, collection data, sorting, resources, user and subscription state, and filtering. The
 * constructor copies each provider into a final field without calling it. get() then queries all
 * seventeen in order and passes the results by position to a new presenter. The
 * ScreenResultProvider type appears twice, under screenResultProvider and mScreenResultProvider,
 * so those two slots depend on position alone.
 */
package ru.valvonex.client.screensimpl.screencollection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.screens.interactor.CollectionItemsInteractor;
import ru.valvonex.client.screens.interactor.SortRocketInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionInfoInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionRocketInteractor;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionScreenPresenter_Factory implements Factory<CollectionScreenPresenter> {
  /**
   * First of the two ScreenResultProvider providers; it supplies the presenter's first constructor
   * argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Despite its name, this holds a CollectionNavigationInteractor, not a Navigator;
   * navigatorProvider above supplies the Navigator.
   */
  public final Provider<CollectionNavigationInteractor> mNavigatorInteractorProvider;

  public final Provider<CollectionItemsInteractor> mCollectionItemsInteractorProvider;

  public final Provider<CollectionInfoInteractor> mCollectionInfoInteractorProvider;

  public final Provider<SortRocketInteractor> mSortRocketInteractorProvider;

  public final Provider<SortRepository> mSortRepositoryProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<CollectionRocketInteractor> mCollectionRocketInteractorProvider;

  /**
   * Second ScreenResultProvider provider, passed as the thirteenth argument. get() calls it
   * separately from screenResultProvider, so whether the two values are the same object depends on
   * the providers themselves.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<FilterUtils> mFilterUtilsProvider;

  /**
   * Two parameters share the type Provider<ScreenResultProvider>, so swapping them would still
   * compile. Keep this order in step with the fields and with the presenter constructor.
   */
  public CollectionScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider, Provider<Navigator> navigatorProvider,
      Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<CollectionNavigationInteractor> mNavigatorInteractorProvider,
      Provider<CollectionItemsInteractor> mCollectionItemsInteractorProvider,
      Provider<CollectionInfoInteractor> mCollectionInfoInteractorProvider,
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
    // These lines only assign fields and invoke no provider. Constructing the factory therefore
    // creates no dependency, and a null provider is not detected until get().
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.turkDiziStateInteractorProvider = turkDiziStateInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorInteractorProvider = mNavigatorInteractorProvider;
    this.mCollectionItemsInteractorProvider = mCollectionItemsInteractorProvider;
    this.mCollectionInfoInteractorProvider = mCollectionInfoInteractorProvider;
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

  @Override
  public CollectionScreenPresenter get() {
    // Arguments are evaluated left to right, so all seventeen get() calls run in field order
    // before the presenter constructor starts. If one provider throws, the providers after it are
    // not called and no presenter is returned.
    return new CollectionScreenPresenter(
        screenResultProvider.get(), 
        navigatorProvider.get(), 
        turkDiziStateInteractorProvider.get(), 
        presenterErrorHandlerProvider.get(), 
        mNavigatorInteractorProvider.get(), 
        mCollectionItemsInteractorProvider.get(), 
        mCollectionInfoInteractorProvider.get(), 
        mSortRocketInteractorProvider.get(), 
        mSortRepositoryProvider.get(), 
        mStringsProvider.get(), 
        mResourcesProvider.get(), 
        mCollectionRocketInteractorProvider.get(), 
        mScreenResultProvider.get(), 
        mUserControllerProvider.get(), 
        mAppBuildConfigurationProvider.get(), 
        mSubscriptionControllerProvider.get(), 
        mFilterUtilsProvider.get());
  }
}
