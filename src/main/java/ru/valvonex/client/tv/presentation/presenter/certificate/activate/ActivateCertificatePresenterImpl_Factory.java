/*
 * Creates ActivateCertificatePresenterImpl instances from ten stored providers. These cover
 * navigation, the Runner, strings, the certificate-activation and add-card-URL use cases, Rocket,
 * the user controller, screen results, preferences and a campaign id. Nothing is resolved at
 * construction. Each get() resolves every provider in parameter order and returns a new presenter.
 * The campaign id is the only value changed on the way: it is unboxed from Integer to int before
 * it is passed on.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.activate;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.GetAddCardUrlUseCase;
import ru.valvonex.client.tv.domain.usecase.certificate.ActivateCertificateUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class ActivateCertificatePresenterImpl_Factory implements Provider<ActivateCertificatePresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ActivateCertificateUseCase> mActivateCertificateUseCaseProvider;

  public final Provider<GetAddCardUrlUseCase> mGetAddCardUrlUseCaseProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Provides a boxed Integer, which get() turns into a primitive int. A provider that returns null
   * makes get() throw NullPointerException.
   */
  public final Provider<Integer> mCampaignIdProvider;

  /**
   * The parameter order here is the order get() passes values to the presenter. Swapping two
   * providers of the same type would compile but pass the wrong dependencies.
   */
  public ActivateCertificatePresenterImpl_Factory(Provider<Navigator> mNavigatorProvider, Provider<VersionInfoProvider.Runner> mRunnerProvider, Provider<StringResourceWrapper> mStringsProvider, Provider<ActivateCertificateUseCase> mActivateCertificateUseCaseProvider, Provider<GetAddCardUrlUseCase> mGetAddCardUrlUseCaseProvider, Provider<Rocket> mRocketProvider, Provider<UserController> mUserControllerProvider, Provider<ScreenResultProvider> mScreenResultProvider, Provider<PreferencesManager> mPreferencesManagerProvider, Provider<Integer> mCampaignIdProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mActivateCertificateUseCaseProvider = mActivateCertificateUseCaseProvider;
    this.mGetAddCardUrlUseCaseProvider = mGetAddCardUrlUseCaseProvider;
    this.mRocketProvider = mRocketProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mCampaignIdProvider = mCampaignIdProvider;
  }

  @Override
  public final ActivateCertificatePresenterImpl get() {
    // The intValue() call is evaluated last, after the other nine providers have already been
    // resolved. For example, a campaign provider returning 42 passes the int 42.
    return new ActivateCertificatePresenterImpl(mNavigatorProvider.get(), mRunnerProvider.get(), mStringsProvider.get(), mActivateCertificateUseCaseProvider.get(), mGetAddCardUrlUseCaseProvider.get(), mRocketProvider.get(), mUserControllerProvider.get(), mScreenResultProvider.get(), mPreferencesManagerProvider.get(), mCampaignIdProvider.get().intValue());
  }
}
