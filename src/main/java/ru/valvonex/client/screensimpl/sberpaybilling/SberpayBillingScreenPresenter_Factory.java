/*
 * Builds SberpayBillingScreenPresenter objects for Dagger from ten providers covering billing,
 * credit status checks, navigation, resources, the rocket interactor, strings, subscriptions,
 * time, screen results and error handling. The constructor stores the providers untouched. get()
 * resolves all ten and constructs a new presenter each time, passing the dependencies in the order
 * the constructor receives them.
 */
package ru.valvonex.client.screensimpl.sberpaybilling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.sberpaybilling.interactor.SberpayBillingScreenRocketInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The binding carries no qualifier or scope, so the factory itself keeps no presenter between
 * calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SberpayBillingScreenPresenter_Factory implements Factory<SberpayBillingScreenPresenter> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<CheckCreditStatusInteractor> mCheckCreditStatusInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<SberpayBillingScreenRocketInteractor> mRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Despite its name, this field is a Provider wrapping TimeProvider, so the presenter receives
   * whatever TimeProvider mTimeProvider.get() returns.
   */
  public final Provider<TimeProvider> mTimeProvider;

  /**
   * This field is likewise a Provider of ScreenResultProvider. It and the error handler provider
   * follow the m-prefixed group and come last in both the constructor and the presenter call.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * No argument is checked for null, so a null provider is stored and fails with a
   * NullPointerException only when get() runs.
   */
  public SberpayBillingScreenPresenter_Factory(Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<CheckCreditStatusInteractor> mCheckCreditStatusInteractorProvider,
      Provider<Navigator> mNavigatorProvider, Provider<ResourcesWrapper> mResourcesProvider,
      Provider<SberpayBillingScreenRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<TimeProvider> mTimeProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mCheckCreditStatusInteractorProvider = mCheckCreditStatusInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mTimeProvider = mTimeProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final SberpayBillingScreenPresenter get() {
    // The ten get() calls are evaluated left to right. An exception from any of them aborts the
    // rest, and no presenter is built.
    return new SberpayBillingScreenPresenter(mBillingRepositoryProvider.get(), mCheckCreditStatusInteractorProvider.get(), mNavigatorProvider.get(), mResourcesProvider.get(), mRocketInteractorProvider.get(), mStringsProvider.get(), mSubscriptionControllerProvider.get(), mTimeProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
