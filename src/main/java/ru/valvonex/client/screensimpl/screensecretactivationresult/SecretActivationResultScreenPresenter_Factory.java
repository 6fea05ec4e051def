/*
 * Dagger Factory that assembles SecretActivationResultScreenPresenter from seven providers: rocket
 * and navigation interactors, string resources, a SuperVpkOnSubsResultInteractor, the screen
 * result provider, an error handler and a navigator. The constructor only saves them. get() draws
 * one value from each in declaration order and builds a new presenter per call.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultInteractor;
import ru.valvonex.client.screensimpl.screensecretactivationresult.interactor.SecretActivationResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screensecretactivationresult.interactor.SecretActivationResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SecretActivationResultScreenPresenter_Factory implements Factory<SecretActivationResultScreenPresenter> {
  // Each provider is stored unchanged and queried anew on every get(), so this factory itself
  // caches nothing.
  public final Provider<SecretActivationResultRocketInteractor> rocketInteractorProvider;

  public final Provider<SecretActivationResultNavigationInteractor> navigationInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SuperVpkOnSubsResultInteractor> superVpkOnSubsResultInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  // The seven providers arrive in the same order the presenter's constructor expects its
  // arguments.
  public SecretActivationResultScreenPresenter_Factory(
      Provider<SecretActivationResultRocketInteractor> rocketInteractorProvider,
      Provider<SecretActivationResultNavigationInteractor> navigationInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SuperVpkOnSubsResultInteractor> superVpkOnSubsResultInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.superVpkOnSubsResultInteractorProvider = superVpkOnSubsResultInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SecretActivationResultScreenPresenter get() {
    // Provider calls run left to right, so if one throws, the providers after it are not called
    // and no presenter is created; for example, a failing stringsProvider leaves the last four
    // untouched.
    return new SecretActivationResultScreenPresenter(rocketInteractorProvider.get(), navigationInteractorProvider.get(), stringsProvider.get(), superVpkOnSubsResultInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
