/*
 * Creates PopupAccessRestrictedScreenPresenter instances from six providers kept in fields:
 * navigation interactor, user settings, rocket interactor, screen results, error handler and
 * navigator. The constructor only stores the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and passes them to the presenter constructor in a fixed
 * order. Each call yields a fresh presenter.
 */
package ru.valvonex.client.screensimpl.screenpopupaccessrestricted;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpopupaccessrestricted.interactor.PopupAccessRestrictedRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupAccessRestrictedScreenPresenter_Factory implements Factory<PopupAccessRestrictedScreenPresenter> {
  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<UserSettings> mUserSettingsProvider;

  public final Provider<PopupAccessRestrictedRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The constructor only assigns the providers without calling them, so building this factory
   * creates none of the dependencies yet.
   */
  public PopupAccessRestrictedScreenPresenter_Factory(
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<PopupAccessRestrictedRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupAccessRestrictedScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in this order; if one
    // throws, the later ones are not called and no presenter is made.
    return new PopupAccessRestrictedScreenPresenter(mNavigationInteractorProvider.get(), mUserSettingsProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
