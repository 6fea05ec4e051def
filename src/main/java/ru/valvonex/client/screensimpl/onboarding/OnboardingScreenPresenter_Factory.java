/*
 * Supplies OnboardingScreenPresenter instances from eight providers: the rocket interactor,
 * navigator, string resources, image prefetcher, user-preference and svpk interactors, screen
 * result provider and presenter error handler. The constructor is private, so create is the way to
 * obtain a factory; it keeps the providers as given. Later, each get() call pulls one value from
 * every provider and hands them to the presenter constructor in that same order. No dependency is
 * read until get() runs.
 */
package ru.valvonex.client.screensimpl.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.onboarding.interactor.OnboardingSvpkInteractor;
import ru.valvonex.client.screensimpl.onboarding.interactor.OnboardingUserPreferenceInteractor;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingScreenPresenter_Factory implements Factory<OnboardingScreenPresenter> {
  /**
   * The provider fields are public and final; they are set once in the constructor, and within
   * this class only get() reads them.
   */
  public final Provider<OnboardingRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<OnboardingUserPreferenceInteractor> userPreferenceInteractorProvider;

  public final Provider<OnboardingSvpkInteractor> svpkInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * No argument is checked for null here, so a null provider is stored as is and fails with a
   * NullPointerException only when get() dereferences it.
   */
  private OnboardingScreenPresenter_Factory(
      Provider<OnboardingRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<OnboardingUserPreferenceInteractor> userPreferenceInteractorProvider,
      Provider<OnboardingSvpkInteractor> svpkInteractorProvider,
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
  public final OnboardingScreenPresenter get() {
    // Each call builds a new presenter and asks every provider for a value, in parameter order;
    // whether two presenters share a navigator, prefetcher or other dependency depends only on
    // what each provider returns.
    return new OnboardingScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), prefetcherProvider.get(), userPreferenceInteractorProvider.get(), svpkInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  public static OnboardingScreenPresenter_Factory create(
      Provider<OnboardingRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<OnboardingUserPreferenceInteractor> userPreferenceInteractorProvider,
      Provider<OnboardingSvpkInteractor> svpkInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // The eight providers go to the private constructor unchanged and in the same order as they
    // were received.
    return new OnboardingScreenPresenter_Factory(rocketInteractorProvider, navigatorProvider, stringsProvider, prefetcherProvider, userPreferenceInteractorProvider, svpkInteractorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
