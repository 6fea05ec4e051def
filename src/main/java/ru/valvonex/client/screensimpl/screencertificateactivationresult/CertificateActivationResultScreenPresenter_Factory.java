/*
 * Builds a CertificateActivationResultScreenPresenter for Dagger from eleven stored providers, one
 * for each presenter dependency. The constructor only records the providers. Nothing is resolved
 * until get(), which calls every provider once and passes the results straight into the presenter
 * constructor. Each get() call therefore yields a new presenter, and the providers are the only
 * state kept between calls.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultRxInteractor;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultRocketInteractor;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultStateInteractor;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty QualifierMetadata and ScopeMetadata annotations record that no qualifier is applied
 * and no scope is set. This matches get() building a fresh presenter each time instead of caching
 * one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CertificateActivationResultScreenPresenter_Factory implements Factory<CertificateActivationResultScreenPresenter> {
  // Each field is final, set once in the constructor and read on every get(), and supplies exactly
  // one positional argument of the presenter constructor.
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<CertificateActivationResultRocketInteractor> rocketInteractorProvider;

  public final Provider<TimeProvider> timeProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<CertificateActivationResultStateInteractor> certificateActivationResultStateInteractorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SuperVpkOnSubsResultRxInteractor> superVpkOnSubsResultInteractorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Takes the providers in the same order that get() passes their values to the presenter. No null
  // checks are made here, so a null provider only shows up as a NullPointerException when get()
  // dereferences it.
  public CertificateActivationResultScreenPresenter_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<CertificateActivationResultRocketInteractor> rocketInteractorProvider,
      Provider<TimeProvider> timeProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CertificateActivationResultStateInteractor> certificateActivationResultStateInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SuperVpkOnSubsResultRxInteractor> superVpkOnSubsResultInteractorProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Only the providers are stored, not their values, so creation of every dependency is deferred
    // until get() runs.
    this.stringsProvider = stringsProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.timeProvider = timeProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.certificateActivationResultStateInteractorProvider = certificateActivationResultStateInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.superVpkOnSubsResultInteractorProvider = superVpkOnSubsResultInteractorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public CertificateActivationResultScreenPresenter get() {
    // Java evaluates arguments left to right, so strings are obtained first and the error handler
    // last. If any provider's get() throws, the later providers are not called and no presenter is
    // created. A new presenter dependency needs a field, a constructor parameter and an argument
    // here, all in matching positions.
    return new CertificateActivationResultScreenPresenter(stringsProvider.get(), rocketInteractorProvider.get(), timeProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), certificateActivationResultStateInteractorProvider.get(), subscriptionControllerProvider.get(), superVpkOnSubsResultInteractorProvider.get(), aliveRunnerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
