/*
 * Builds SubscriptionsManagementScreenPresenter instances by holding one Provider per constructor
 * dependency and resolving them all on demand. The constructor only stores the thirteen providers
 * and fetches nothing, so creating the factory creates none of its collaborators. Each get() call
 * asks every provider for a value and hands the results, in a fixed positional order, to a fresh
 * presenter.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor.SubscriptionsManagementRocketInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Empty qualifier and scope metadata mark this binding as unscoped with unqualified inputs, and
 * the factory itself keeps no presenter between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscriptionsManagementScreenPresenter_Factory implements Factory<SubscriptionsManagementScreenPresenter> {
  /**
   * The fields hold providers rather than resolved instances, so each presenter receives whatever
   * its provider yields when get() runs; whether that value is shared or fresh depends on the
   * provider's own binding.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<CollectionItemsRepositoryFlow> mCollectionItemsRepositoryProvider;

  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<SubscriptionsManagementRocketInteractor> mRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

  /**
   * No argument is checked for null here; a null provider only surfaces as a NullPointerException
   * once get() dereferences it.
   */
  public SubscriptionsManagementScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<CollectionItemsRepositoryFlow> mCollectionItemsRepositoryProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<SubscriptionsManagementRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mCollectionItemsRepositoryProvider = mCollectionItemsRepositoryProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.turkDiziStateInteractorProvider = turkDiziStateInteractorProvider;
  }

  /**
   * Every call constructs a new presenter, so two calls give two distinct presenters even when the
   * providers return shared dependencies.
   */
  @Override
  public SubscriptionsManagementScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from screenResultProvider to turkDiziStateInteractorProvider. If one of them throws, the
    // later ones are not called and no presenter is created. The argument order must stay aligned
    // with the presenter constructor's parameters, because each slot is matched only by position
    // and type.
    return new SubscriptionsManagementScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), mAppBuildConfigurationProvider.get(), mBillingRepositoryProvider.get(), mCollectionItemsRepositoryProvider.get(), mLandingRepositoryProvider.get(), mPrefetcherProvider.get(), mRocketInteractorProvider.get(), mStringsProvider.get(), mSubscriptionControllerProvider.get(), mUserControllerProvider.get(), navigatorProvider.get(), turkDiziStateInteractorProvider.get());
  }
}
