/*
 * Supplies RecommendationRateScreenPresenter instances to Dagger. The factory stores seven
 * providers when it is built. Each get() resolves them once, in the order of the presenter's
 * constructor parameters, and builds a new presenter from the results. The screen-result,
 * error-handler and navigator providers come first. They are followed by the navigation, rocket
 * and content-rating interactors and the strings wrapper.
 */
package ru.valvonex.client.screensimpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.interactor.RecommendationRateRocketInteractor;
import ru.valvonex.client.screensimpl.interactor.SetContentRatingInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecommendationRateScreenPresenter_Factory implements Factory<RecommendationRateScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  // This provider is typed as the general BaseNavigationInteractor, not as a screen-specific
  // navigation interactor. It is passed fourth, after the Navigator.
  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<RecommendationRateRocketInteractor> mRocketInteractorProvider;

  // Supplies the interactor for setting a content rating, which is passed as the presenter's sixth
  // argument.
  public final Provider<SetContentRatingInteractor> mSetContentRatingInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public RecommendationRateScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<RecommendationRateRocketInteractor> mRocketInteractorProvider,
      Provider<SetContentRatingInteractor> mSetContentRatingInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mSetContentRatingInteractorProvider = mSetContentRatingInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public RecommendationRateScreenPresenter get() {
    // The providers are queried left to right, so one that throws stops construction before the
    // later ones are asked. Every successful call builds a separate presenter.
    return new RecommendationRateScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mSetContentRatingInteractorProvider.get(), mStringsProvider.get());
  }
}
