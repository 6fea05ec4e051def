/*
 * Dagger-generated factory for UnsubscribeGiftScreenPresenter: the constructor only stores ten
 * providers, and get() resolves each one and passes the results, in constructor order, to a new
 * presenter. No instance is cached here, so every get() call yields a fresh presenter, while
 * whether its dependencies are shared depends on what each provider returns.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenunsubscribegift.interactor.UnsubscribeGiftNavigationInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribegift.interactor.UnsubscribeGiftRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribeGiftScreenPresenter_Factory implements Factory<UnsubscribeGiftScreenPresenter> {
  public final Provider<UnsubscribeGiftRocketInteractor> mRocketInteractorProvider;

  /**
   * Despite its name this supplies VersionInfoProvider.Runner instances, not VersionInfoProvider
   * itself.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<UnsubscribeGiftNavigationInteractor> mNavigationInteractorProvider;

  /**
   * Flow-based BillingRepository from the imported package; the rx variant below has the same
   * simple name, hence its fully qualified type.
   */
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  /**
   * Separate rx BillingRepository type; both repositories are passed to the presenter, one after
   * the other.
   */
  public final Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<DisableSubscriptionAutoRenewalInteractor> mDisableSubscriptionAutoRenewalInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  /**
   * No provider is called here, so dependencies are resolved lazily, only when get() runs.
   */
  public UnsubscribeGiftScreenPresenter_Factory(
      Provider<UnsubscribeGiftRocketInteractor> mRocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<UnsubscribeGiftNavigationInteractor> mNavigationInteractorProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<DisableSubscriptionAutoRenewalInteractor> mDisableSubscriptionAutoRenewalInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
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
  public UnsubscribeGiftScreenPresenter get() {
    // Each argument must sit at the presenter constructor's matching position; the two billing
    // repository types differ, so swapping them fails to compile instead of silently mis-wiring.
    return new UnsubscribeGiftScreenPresenter(mRocketInteractorProvider.get(), mVersionInfoProvider.get(), mNavigationInteractorProvider.get(), mBillingRepositoryProvider.get(), mBillingRepositoryRxProvider.get(), mStringsProvider.get(), mDisableSubscriptionAutoRenewalInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), mNavigatorProvider.get());
  }
}
