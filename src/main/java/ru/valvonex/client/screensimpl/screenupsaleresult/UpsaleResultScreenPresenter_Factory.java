/*
 * Dagger Factory that builds an UpsaleResultScreenPresenter from eight providers: the Rocket and
 * navigation interactors, the billing repository, strings, the auto-renewal disabling interactor,
 * screen results, the error handler and the Navigator. The providers are stored at construction
 * and only queried in get(), so each dependency is resolved when a presenter is requested, not
 * when the factory is made.
 */
package ru.valvonex.client.screensimpl.screenupsaleresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenupsaleresult.interactor.UpsaleResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screenupsaleresult.interactor.UpsaleResultRocketInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsaleResultScreenPresenter_Factory implements Factory<UpsaleResultScreenPresenter> {
  /**
   * This provider and mNavigationInteractorProvider supply the upsale-result screen's interactors,
   * not the unsubscribe popup's.
   */
  public final Provider<UpsaleResultRocketInteractor> mRocketInteractorProvider;

  public final Provider<BillingRepository> mBillingRepositoryRxProvider;

  public final Provider<UpsaleResultNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<DisableSubscriptionAutoRenewalInteractor> mDisableSubscriptionAutoRenewalInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  /**
   * Each provider is kept as given; none of them is called here.
   */
  public UpsaleResultScreenPresenter_Factory(
      Provider<UpsaleResultRocketInteractor> mRocketInteractorProvider,
      Provider<BillingRepository> mBillingRepositoryRxProvider,
      Provider<UpsaleResultNavigationInteractor> mNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<DisableSubscriptionAutoRenewalInteractor> mDisableSubscriptionAutoRenewalInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mBillingRepositoryRxProvider = mBillingRepositoryRxProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mDisableSubscriptionAutoRenewalInteractorProvider = mDisableSubscriptionAutoRenewalInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public final UpsaleResultScreenPresenter get() {
    // Creates a fresh presenter per call, calling each provider once and passing the values in the
    // constructor's parameter order.
    return new UpsaleResultScreenPresenter(mRocketInteractorProvider.get(), mBillingRepositoryRxProvider.get(), mNavigationInteractorProvider.get(), mStringsProvider.get(), mDisableSubscriptionAutoRenewalInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), mNavigatorProvider.get());
  }
}
