/*
 * Dagger factory for ChoosePaymentMethodScreenPresenter. The constructor stores six providers, and
 * each get() call pulls one value from every provider and passes them by position to a new
 * presenter. The factory keeps no other state and caches nothing, so every call builds a new
 * presenter. Whether the interactors, navigator and other dependencies are shared between
 * presenters depends on how each provider was bound, not on this class.
 */
package ru.valvonex.client.screensimpl.screenchoosepaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.CertificatePaymentMethodsInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.interactor.ChoosePaymentMethodRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentMethodScreenPresenter_Factory implements Factory<ChoosePaymentMethodScreenPresenter> {
  public final Provider<ChoosePaymentMethodRocketInteractor> mRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<CertificatePaymentMethodsInteractor> mCertificatePaymentMethodsInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  /**
   * The providers are stored without null checks, so a null provider fails only later, when get()
   * dereferences it.
   */
  public ChoosePaymentMethodScreenPresenter_Factory(
      Provider<ChoosePaymentMethodRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<CertificatePaymentMethodsInteractor> mCertificatePaymentMethodsInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mCertificatePaymentMethodsInteractorProvider = mCertificatePaymentMethodsInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public final ChoosePaymentMethodScreenPresenter get() {
    // The order follows the presenter constructor: rocket interactor, strings, certificate payment
    // methods interactor, screen result provider, error handler, then navigator. All six types
    // differ, so a wrong order fails to compile instead of silently swapping values.
    return new ChoosePaymentMethodScreenPresenter(mRocketInteractorProvider.get(), mStringsProvider.get(), mCertificatePaymentMethodsInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), mNavigatorProvider.get());
  }
}
