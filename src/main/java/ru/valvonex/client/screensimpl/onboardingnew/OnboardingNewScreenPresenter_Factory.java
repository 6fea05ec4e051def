/*
 * Dagger factory for OnboardingNewScreenPresenter. create stores eight providers, and each get()
 * call asks every one for a value, in constructor order, then builds a new presenter from them.
 * The rocket interactor it receives is an OnboardingNewRocketInteractor, a type that
 * OnboardingNewRocketInteractor_Factory builds from a Rocket and a Navigator. The presenter also
 * gets a Navigator directly from navigatorProvider. Because the fields are raw Provider
 * references, type mismatches show up only as ClassCastException at the casts in get().
 */
package ru.valvonex.client.screensimpl.onboardingnew;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.onboardingnew.interactor.OnboardingNewSvpkInteractor;
import ru.valvonex.client.screensimpl.onboardingnew.interactor.OnboardingNewUserPreferenceInteractor;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingNewScreenPresenter_Factory implements Factory {
  // Supplies an OnboardingNewRocketInteractor, not a Rocket.
  public final Provider rocketInteractorProvider;

  public final Provider navigatorProvider;

  public final Provider stringsProvider;

  public final Provider prefetcherProvider;

  public final Provider userPreferenceInteractorProvider;

  public final Provider svpkInteractorProvider;

  // A Provider of ScreenResultProvider. get() stores its value in the local resultProvider.
  public final Provider screenResultProvider;

  public final Provider presenterErrorHandlerProvider;

  // Private, so every instance comes from create, which forwards its raw arguments in this same
  // order.
  private OnboardingNewScreenPresenter_Factory(
      Provider<OnboardingNewRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<OnboardingNewUserPreferenceInteractor> userPreferenceInteractorProvider,
      Provider<OnboardingNewSvpkInteractor> svpkInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.userPreferenceInteractorProvider = userPreferenceInteractorProvider;
    this.svpkInteractorProvider = svpkInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final Object get() {
    // An exception from any of these eight calls aborts get() before the presenter is built, and
    // the providers after it are not called.
    OnboardingNewRocketInteractor rocketInteractor = (OnboardingNewRocketInteractor) rocketInteractorProvider.get();
    Navigator navigator = (Navigator) navigatorProvider.get();
    StringResourceWrapper strings = (StringResourceWrapper) stringsProvider.get();
    Prefetcher prefetcher = (Prefetcher) prefetcherProvider.get();
    OnboardingNewUserPreferenceInteractor userPreferenceInteractor = (OnboardingNewUserPreferenceInteractor) userPreferenceInteractorProvider.get();
    OnboardingNewSvpkInteractor svpkInteractor = (OnboardingNewSvpkInteractor) svpkInteractorProvider.get();
    ScreenResultProvider resultProvider = (ScreenResultProvider) screenResultProvider.get();
    PresenterErrorHandler presenterErrorHandler = (PresenterErrorHandler) presenterErrorHandlerProvider.get();
    // Returns a new presenter each time and holds no reference to it, so any sharing between calls
    // comes only from the providers.
    return new OnboardingNewScreenPresenter(rocketInteractor, navigator, strings, prefetcher, userPreferenceInteractor, svpkInteractor, resultProvider, presenterErrorHandler);
  }

  // All eight parameters are raw, so the compiler does not catch two providers passed in swapped
  // positions. The mistake surfaces at the first get().
  public static OnboardingNewScreenPresenter_Factory create(
      Provider rocketInteractorProvider,
      Provider navigatorProvider, Provider stringsProvider,
      Provider prefetcherProvider,
      Provider userPreferenceInteractorProvider,
      Provider svpkInteractorProvider,
      Provider screenResultProvider,
      Provider presenterErrorHandlerProvider) {
    return new OnboardingNewScreenPresenter_Factory(rocketInteractorProvider, navigatorProvider, stringsProvider, prefetcherProvider, userPreferenceInteractorProvider, svpkInteractorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
