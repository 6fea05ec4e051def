/*
 * Dagger factory for the captcha screen's presenter. It stores eight providers, one for each
 * constructor dependency, and get resolves all of them and passes the results by position into
 * CaptchaScreenPresenter. Among them are a Rocket, a screen-result provider, the base screen
 * dependencies, a navigator, a captcha provider, a token-verifying interactor, a
 * CaptchaRocketInteractor and a connection controller. No presenter is cached, so every get call
 * builds a new one.
 */
package ru.valvonex.client.screensimpl.captcha;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.VerifyCaptchaTokenInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.captcha.interactor.CaptchaRocketInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptchaScreenPresenter_Factory implements Factory<CaptchaScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<CaptchaProvider> mCaptchaProvider;

  public final Provider<VerifyCaptchaTokenInteractor> mVerifyCaptchaTokenInteractorProvider;

  public final Provider<CaptchaRocketInteractor> mCaptchaRocketInteractorProvider;

  public final Provider<ConnectionController> mConnectionControllerProvider;

  /**
   * Each provider is stored as given, with no null check. A null provider therefore fails only
   * when get runs, not when the factory is constructed.
   */
  public CaptchaScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<Navigator> mNavigatorProvider, Provider<CaptchaProvider> mCaptchaProvider,
      Provider<VerifyCaptchaTokenInteractor> mVerifyCaptchaTokenInteractorProvider,
      Provider<CaptchaRocketInteractor> mCaptchaRocketInteractorProvider,
      Provider<ConnectionController> mConnectionControllerProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mCaptchaProvider = mCaptchaProvider;
    this.mVerifyCaptchaTokenInteractorProvider = mVerifyCaptchaTokenInteractorProvider;
    this.mCaptchaRocketInteractorProvider = mCaptchaRocketInteractorProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
  }

  @Override
  public CaptchaScreenPresenter get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the listed
    // order. All eight types differ, so swapping two arguments would not compile. Adding a
    // dependency still requires a new field, a constructor parameter and an argument here, in the
    // presenter constructor's order.
    return new CaptchaScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigatorProvider.get(), mCaptchaProvider.get(), mVerifyCaptchaTokenInteractorProvider.get(), mCaptchaRocketInteractorProvider.get(), mConnectionControllerProvider.get());
  }
}
