/*
 * Creates WebViewScreenPresenter instances for Dagger from seven stored providers. They cover user
 * and login state, the web view navigation interactor, Rocket, screen results, the base screen
 * dependencies and connection state. Each get call resolves every provider once, in constructor
 * order, and returns a new presenter. The factory holds no other state.
 */
package ru.valvonex.client.screensimpl.screenwebview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenwebview.interactors.WebViewNavigationInteractor;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewScreenPresenter_Factory implements Factory<WebViewScreenPresenter> {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  // Supplies the interactor that maps WebViewCloseEvent and WebViewErrorEvent to navigator calls.
  public final Provider<WebViewNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider;

  public final Provider<ConnectionController> mConnectionControllerProvider;

  // Only assigns the providers. A null one is not rejected here and would fail with a
  // NullPointerException only when get dereferences it.
  public WebViewScreenPresenter_Factory(Provider<UserController> mUserControllerProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<WebViewNavigationInteractor> mNavigationInteractorProvider,
      Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider,
      Provider<ConnectionController> mConnectionControllerProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.mBaseScreenDependenciesProvider = mBaseScreenDependenciesProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
  }

  @Override
  public WebViewScreenPresenter get() {
    // Rocket and ScreenResultProvider sit between the navigation interactor and the base
    // dependencies. The argument order must therefore track the presenter constructor exactly.
    return new WebViewScreenPresenter(mUserControllerProvider.get(), mLoginRepositoryProvider.get(), mNavigationInteractorProvider.get(), rocketProvider.get(), screenResultProvider.get(), mBaseScreenDependenciesProvider.get(), mConnectionControllerProvider.get());
  }
}
