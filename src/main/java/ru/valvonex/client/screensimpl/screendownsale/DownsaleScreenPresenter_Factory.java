/*
 * Dagger factory that builds a DownsaleScreenPresenter from the nine providers handed to its
 * constructor. Each call to get() asks every provider for one instance and passes the results
 * straight to the presenter constructor. get() keeps no instance of its own, so every call
 * constructs a new presenter; whether the dependencies inside it are shared is decided by the
 * providers, not here.
 */
package ru.valvonex.client.screensimpl.screendownsale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screendownsale.interactor.DownsaleNavigationInteractor;
import ru.valvonex.client.screensimpl.screendownsale.interactor.DownsaleRocketInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownsaleScreenPresenter_Factory implements Factory<DownsaleScreenPresenter> {
  public final Provider<DownsaleRocketInteractor> mRocketInteractorProvider;

  public final Provider<DownsaleNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  /**
   * Two BillingRepository types are injected, one from the flow package and one from the rx
   * package; the rx one is written fully qualified because both share a simple name and only one
   * can be imported.
   */
  public final Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<DisableSubscriptionAutoRenewalInteractor> mDisableSubscriptionAutoRenewalInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  /**
   * The providers are only stored, not called, so no dependency is created until get() runs;
   * nothing here checks them for null, so a null provider fails only later, inside get().
   */
  public DownsaleScreenPresenter_Factory(
      Provider<DownsaleRocketInteractor> mRocketInteractorProvider,
      Provider<DownsaleNavigationInteractor> mNavigationInteractorProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<DisableSubscriptionAutoRenewalInteractor> mDisableSubscriptionAutoRenewalInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mBillingRepositoryRxProvider = mBillingRepositoryRxProvider;
    this.mStringsProvider = mStringsProvider;
    this.mDisableSubscriptionAutoRenewalInteractorProvider = mDisableSubscriptionAutoRenewalInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public final DownsaleScreenPresenter get() {
    // The arguments must stay in the order of DownsaleScreenPresenter's constructor. Java
    // evaluates them left to right, so the rocket interactor is obtained first and the navigator
    // last, and an exception from any provider stops construction before the presenter exists.
    return new DownsaleScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mBillingRepositoryProvider.get(), mBillingRepositoryRxProvider.get(), mStringsProvider.get(), mDisableSubscriptionAutoRenewalInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), mNavigatorProvider.get());
  }
}
