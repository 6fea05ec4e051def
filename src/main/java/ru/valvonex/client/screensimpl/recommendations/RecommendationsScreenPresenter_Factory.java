/*
 * Supplies RecommendationsScreenPresenter instances to Dagger. The constructor takes eleven
 * providers and keeps them in final fields. Each get() call asks every provider for a value and
 * builds a new presenter from the results. Besides its providers the factory keeps nothing, so
 * instance sharing is decided entirely by the providers handed in.
 */
package ru.valvonex.client.screensimpl.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsNavigationInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationsScreenPresenter_Factory implements Factory<RecommendationsScreenPresenter> {
  /**
   * All eleven fields are public and final, assigned once in the constructor. None of them is read
   * until get() runs.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<RecommendationsInteractor> mRecommendationsInteractorProvider;

  /**
   * This is a separate dependency from the Navigator provider below, and the presenter receives
   * both. The navigation interactor and a Navigator are wired independently, even if the
   * interactor itself also relies on a navigator.
   */
  public final Provider<RecommendationsNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<RecommendationsRocketInteractor> mRocketInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * The build configuration, string wrapper and subscription controller all come from providers
   * like the rest. Changing how any of them is obtained needs no edit here, only a change to what
   * is bound to them.
   */
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public RecommendationsScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<RecommendationsInteractor> mRecommendationsInteractorProvider,
      Provider<RecommendationsNavigationInteractor> mNavigationInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<RecommendationsRocketInteractor> mRocketInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    // Assignments are unchecked. Passing a null provider is accepted at this point and only
    // surfaces as a NullPointerException inside get().
    this.rocketProvider = rocketProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mRecommendationsInteractorProvider = mRecommendationsInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public RecommendationsScreenPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in the order rocket,
    // base dependencies, screen result, recommendations interactor, navigation interactor,
    // navigator, rocket interactor, user controller, build configuration, strings, subscription
    // controller. The order here differs from the receipts list factory, where screen result comes
    // before base dependencies, so each factory must follow its own presenter's parameter list. A
    // new presenter is returned on every call.
    return new RecommendationsScreenPresenter(rocketProvider.get(), baseScreenDependenciesProvider.get(), mScreenResultProvider.get(), mRecommendationsInteractorProvider.get(), mNavigationInteractorProvider.get(), mNavigatorProvider.get(), mRocketInteractorProvider.get(), mUserControllerProvider.get(), mAppBuildConfigurationProvider.get(), mStringResourceWrapperProvider.get(), mSubscriptionControllerProvider.get());
  }
}
