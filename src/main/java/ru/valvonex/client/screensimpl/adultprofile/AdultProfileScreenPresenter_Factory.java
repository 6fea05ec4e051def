/*
 * A Dagger factory that assembles AdultProfileScreenPresenter from eight providers. They cover the
 * Rocket client, screen results, base screen dependencies, the user controller, the adult-profile
 * navigation and Rocket interactors, an intent starter and string resources. The constructor only
 * stores the providers. Every get() call resolves each provider once and passes the results by
 * position to a new presenter. Nothing is cached, so two get() calls return two presenters, and
 * whether their dependencies are shared depends on each provider.
 */
package ru.valvonex.client.screensimpl.adultprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.adultprofile.interactor.AdultProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.adultprofile.interactor.RocketAdultProfileInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdultProfileScreenPresenter_Factory implements Factory<AdultProfileScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<AdultProfileNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  public final Provider<StringResourceWrapper> mResourceWrapperProvider;

  public final Provider<RocketAdultProfileInteractor> mRocketAdultProfileInteractorProvider;

  /**
   * The parameters come in the same order the presenter's constructor expects, and each is stored
   * unchanged for later resolution.
   */
  public AdultProfileScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<AdultProfileNavigationInteractor> mNavigationInteractorProvider,
      Provider<IntentStarter> mIntentStarterProvider,
      Provider<StringResourceWrapper> mResourceWrapperProvider,
      Provider<RocketAdultProfileInteractor> mRocketAdultProfileInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
    this.mResourceWrapperProvider = mResourceWrapperProvider;
    this.mRocketAdultProfileInteractorProvider = mRocketAdultProfileInteractorProvider;
  }

  @Override
  public AdultProfileScreenPresenter get() {
    // Eight provider calls run here in field order. If any provider throws, no presenter is
    // created and the exception reaches the caller of get().
    return new AdultProfileScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mUserControllerProvider.get(), mNavigationInteractorProvider.get(), mIntentStarterProvider.get(), mResourceWrapperProvider.get(), mRocketAdultProfileInteractorProvider.get());
  }
}
