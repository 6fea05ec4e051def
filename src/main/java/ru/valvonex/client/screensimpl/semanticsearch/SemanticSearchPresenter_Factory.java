/*
 * Dagger factory for SemanticSearchPresenter that gathers nine dependencies: a Rocket, the
 * base-screen dependencies, a screen-result provider, the search, navigation and Rocket
 * interactors of the semantic-search screen, a Navigator, a UserController and the app build
 * configuration. Building the factory resolves none of them. Every provider is asked for its value
 * only inside get, and each get call yields a new presenter. The three interactor types are the
 * ones the factories in the interactor package build.
 */
package ru.valvonex.client.screensimpl.semanticsearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchNavigationInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchRocketInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SemanticSearchPresenter_Factory implements Factory<SemanticSearchPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Supplies the ScreenResultProvider, passed third to the presenter's constructor.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<SemanticSearchInteractor> mSemanticSearchInteractorProvider;

  /**
   * Separate from mNavigatorProvider below, so the presenter receives both the navigation
   * interactor and a Navigator directly.
   */
  public final Provider<SemanticSearchNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<SemanticSearchRocketInteractor> mRocketInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public SemanticSearchPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<SemanticSearchInteractor> mSemanticSearchInteractorProvider,
      Provider<SemanticSearchNavigationInteractor> mNavigationInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<SemanticSearchRocketInteractor> mRocketInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.rocketProvider = rocketProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mSemanticSearchInteractorProvider = mSemanticSearchInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  /**
   * All nine values are passed by position, in the same order as the constructor parameters above.
   * Every type differs, so an argument out of order would be caught when compiling. A provider
   * that throws stops the call before any presenter exists.
   */
  @Override
  public SemanticSearchPresenter get() {
    return new SemanticSearchPresenter(rocketProvider.get(), baseScreenDependenciesProvider.get(), mScreenResultProvider.get(), mSemanticSearchInteractorProvider.get(), mNavigationInteractorProvider.get(), mNavigatorProvider.get(), mRocketInteractorProvider.get(), mUserControllerProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
