/*
 * Creates SubscriptionsManagementPresenterImpl objects from seven injected providers. The
 * constructor only stores the providers. get() resolves all of them and passes the results
 * straight into the presenter constructor, so every dependency is fetched at creation time rather
 * than when the presenter first uses it.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.groot.SubscriptionsManagementRocketInteractor;
import ru.valvonex.client.screens.interactor.LandingSubscriptionsInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Builds a new SubscriptionsManagementPresenterImpl on each get().
 */
public final class SubscriptionsManagementPresenterImpl_Factory implements Provider<SubscriptionsManagementPresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<LandingSubscriptionsInteractor> mLandingSubscriptionsInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionsManagementRocketInteractor> mRocketInteractorProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public SubscriptionsManagementPresenterImpl_Factory(Provider<Navigator> pNavigatorProvider,
      Provider<StringResourceWrapper> pStringResourceWrapperProvider,
      Provider<LandingSubscriptionsInteractor> pLandingSubscriptionsInteractorProvider,
      Provider<UserController> pUserControllerProvider,
      Provider<SubscriptionsManagementRocketInteractor> pRocketInteractorProvider,
      Provider<Rocket> pRocketProvider,
      Provider<AppBuildConfiguration> pAppBuildConfigurationProvider) {
    // Stores the providers without calling them, so constructing the factory creates no
    // dependencies.
    mNavigatorProvider = pNavigatorProvider;
    mStringResourceWrapperProvider = pStringResourceWrapperProvider;
    mLandingSubscriptionsInteractorProvider = pLandingSubscriptionsInteractorProvider;
    mUserControllerProvider = pUserControllerProvider;
    mRocketInteractorProvider = pRocketInteractorProvider;
    mRocketProvider = pRocketProvider;
    mAppBuildConfigurationProvider = pAppBuildConfigurationProvider;
  }

  /**
   * Because the class implements Provider with a type argument, get() returns the presenter type
   * and callers need no cast.
   */
  @Override
  public final SubscriptionsManagementPresenterImpl get() {
    // Arguments are resolved in this order: navigator, strings, landing interactor, user
    // controller, Rocket interactor, Rocket, build configuration. An exception from any provider
    // ends the call before the presenter is built.
    SubscriptionsManagementPresenterImpl instance = new SubscriptionsManagementPresenterImpl(mNavigatorProvider.get(), mStringResourceWrapperProvider.get(), mLandingSubscriptionsInteractorProvider.get(), mUserControllerProvider.get(), mRocketInteractorProvider.get(), mRocketProvider.get(), mAppBuildConfigurationProvider.get());
    return instance;
  }
}
