/*
 * Dagger factory for the age-confirmation presenter. It keeps six providers, for the rocket
 * interactor, navigator, strings, user settings, screen result provider and error handler, each
 * assigned once in the constructor. get() resolves them in that order to construct a new
 * presenter.
 */
package ru.valvonex.client.screensimpl.screenageconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgeConfirmationScreenPresenter_Factory implements Factory<AgeConfirmationScreenPresenter> {
  public final Provider<AgeConfirmationRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserSettings> userSettingsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Nothing is resolved here. The providers are stored without null checks, so any problem with
   * one appears only when get() calls it.
   */
  public AgeConfirmationScreenPresenter_Factory(
      Provider<AgeConfirmationRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public AgeConfirmationScreenPresenter get() {
    // The argument order must follow the presenter constructor's parameters. get() returns a
    // distinct presenter on every call because the factory holds no instance.
    return new AgeConfirmationScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), userSettingsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
