/*
 * Assembles ProfileOnBoardingScreenPresenter for Dagger from nine providers: a Rocket, screen
 * results, base screen dependencies, a string resource wrapper, a UI loader controller and four
 * on-boarding interactors for navigation, rocket, recommendations and likes. The constructor only
 * stores them in public final fields. get() resolves every provider once and passes the results by
 * position to a new presenter. No presenter is cached, so each call yields a distinct one, while
 * the bindings of the dependencies decide whether those are shared.
 */
package ru.valvonex.client.screensimpl.profileonboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingLikeInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingRecommendationsInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingNavigationInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileOnBoardingScreenPresenter_Factory implements Factory<ProfileOnBoardingScreenPresenter> {
  /**
   * The presenter receives a Rocket as its first argument and, separately, a
   * ProfileOnBoardingRocketInteractor as its sixth, each through its own provider.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ProfileOnBoardingNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<ProfileOnBoardingRocketInteractor> mRocketInteractorProvider;

  public final Provider<OnBoardingRecommendationsInteractor> mOnBoardingRecommendationsInteractorProvider;

  public final Provider<OnBoardingLikeInteractor> mOnBoardingLikeInteractorProvider;

  public final Provider<UiKitLoaderController> mLoaderControllerProvider;

  /**
   * The parameter order mirrors the fields. Because all nine provider types differ, a caller that
   * passes them in the wrong order fails to compile rather than mixing up dependencies.
   */
  public ProfileOnBoardingScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ProfileOnBoardingNavigationInteractor> mNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<ProfileOnBoardingRocketInteractor> mRocketInteractorProvider,
      Provider<OnBoardingRecommendationsInteractor> mOnBoardingRecommendationsInteractorProvider,
      Provider<OnBoardingLikeInteractor> mOnBoardingLikeInteractorProvider,
      Provider<UiKitLoaderController> mLoaderControllerProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mOnBoardingRecommendationsInteractorProvider = mOnBoardingRecommendationsInteractorProvider;
    this.mOnBoardingLikeInteractorProvider = mOnBoardingLikeInteractorProvider;
    this.mLoaderControllerProvider = mLoaderControllerProvider;
  }

  @Override
  public ProfileOnBoardingScreenPresenter get() {
    // All nine providers are called left to right before the presenter constructor runs, so the
    // loader controller is resolved last. An exception from any provider stops construction and
    // propagates out of get().
    return new ProfileOnBoardingScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigationInteractorProvider.get(), mStringResourceWrapperProvider.get(), mRocketInteractorProvider.get(), mOnBoardingRecommendationsInteractorProvider.get(), mOnBoardingLikeInteractorProvider.get(), mLoaderControllerProvider.get());
  }
}
