/*
 * Assembles a SpecialOfferScreenPresenter from eleven injected providers, covering billing,
 * landing, auth, navigation and error handling. The constructor only stores the providers and
 * resolves nothing. Each get() then asks every provider for a value and passes the values straight
 * into a new presenter. The factory keeps providers rather than their values, so it caches no
 * presenter. Each call receives whatever every binding supplies at that moment.
 */
package ru.valvonex.client.screensimpl.specialoffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.specialoffer.interactor.SpecialOfferNavigationInteractor;
import ru.valvonex.client.screensimpl.specialoffer.interactor.SpecialOfferRocketInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * These metadata annotations name no scope and no qualifier for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialOfferScreenPresenter_Factory implements Factory<SpecialOfferScreenPresenter> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  /**
   * This is the Rx billing repository. Its fully qualified type keeps it apart from the flow
   * BillingRepository above, and the presenter receives both.
   */
  public final Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider;

  public final Provider<SpecialOfferRocketInteractor> mRocketInteractorProvider;

  public final Provider<SpecialOfferNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<Auth> mAuthProvider;

  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public final Provider<DisableSubscriptionAutoRenewalInteractor> mDisableSubscriptionAutoRenewalInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  /**
   * The parameter order here matches the argument order that get() passes to the presenter
   * constructor. A new dependency must go in at the same position in both places.
   */
  public SpecialOfferScreenPresenter_Factory(Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider,
      Provider<SpecialOfferRocketInteractor> mRocketInteractorProvider,
      Provider<SpecialOfferNavigationInteractor> mNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ScreenResultProvider> mScreenResultProvider, Provider<Auth> mAuthProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<DisableSubscriptionAutoRenewalInteractor> mDisableSubscriptionAutoRenewalInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mBillingRepositoryRxProvider = mBillingRepositoryRxProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mAuthProvider = mAuthProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
    this.mDisableSubscriptionAutoRenewalInteractorProvider = mDisableSubscriptionAutoRenewalInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public SpecialOfferScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // billing first and navigator last. If any provider throws, construction stops and no
    // presenter is returned. Each successful call builds a fresh presenter with new.
    return new SpecialOfferScreenPresenter(mBillingRepositoryProvider.get(), mBillingRepositoryRxProvider.get(), mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mStringsProvider.get(), mScreenResultProvider.get(), mAuthProvider.get(), mLandingRepositoryProvider.get(), mDisableSubscriptionAutoRenewalInteractorProvider.get(), presenterErrorHandlerProvider.get(), mNavigatorProvider.get());
  }
}
