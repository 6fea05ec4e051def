/*
 * Assembles ConfirmEmailPopupScreenPresenter from eight injected providers: Rocket, screen
 * results, base screen dependencies, navigation, the popup interactor, user control, the
 * email-confirmation rocket interactor and string resources. The constructor stores the providers
 * without resolving any of them. Each get call resolves all eight in a single expression and
 * passes the results to a new presenter. The popup interactor provider can be backed by
 * ConfirmEmailPopupInteractor_Factory further down.
 */
package ru.valvonex.client.screensimpl.screenconfirmemailpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.interactor.ConfirmEmailPopupInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmEmailPopupScreenPresenter_Factory implements Factory<ConfirmEmailPopupScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ConfirmEmailPopupInteractor> mConfirmEmailPopupInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ConfirmEmailRocketInteractor> mConfirmEmailRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourcesWrapperProvider;

  // The eight parameters keep the same order as the fields and as the arguments in get. Adding or
  // removing a presenter dependency means updating the field list, this signature and the get call
  // together.
  public ConfirmEmailPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<ConfirmEmailPopupInteractor> mConfirmEmailPopupInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ConfirmEmailRocketInteractor> mConfirmEmailRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringResourcesWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mConfirmEmailPopupInteractorProvider = mConfirmEmailPopupInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mConfirmEmailRocketInteractorProvider = mConfirmEmailRocketInteractorProvider;
    this.mStringResourcesWrapperProvider = mStringResourcesWrapperProvider;
  }

  @Override
  public ConfirmEmailPopupScreenPresenter get() {
    // The providers are resolved left to right in the presenter constructor's parameter order. The
    // presenter is made fresh on every call, so any sharing comes only from what the individual
    // providers return.
    return new ConfirmEmailPopupScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigationInteractorProvider.get(), mConfirmEmailPopupInteractorProvider.get(), mUserControllerProvider.get(), mConfirmEmailRocketInteractorProvider.get(), mStringResourcesWrapperProvider.get());
  }
}
