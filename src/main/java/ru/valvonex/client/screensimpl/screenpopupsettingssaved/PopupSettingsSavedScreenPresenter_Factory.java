/*
 * Constructs a PopupSettingsSavedScreenPresenter from five dependencies: a
 * CloseCurrentScreenByTimeoutInteractor, a PopupSettingsSavedRocketInteractor, a screen result
 * provider, an error handler and a navigator. Unlike the profile action result presenter, this one
 * receives no StringResourceWrapper or BaseNavigationInteractor. The factory only stores the
 * providers. Each get call resolves every provider once, in field order, and returns a new
 * presenter built from the values.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor.CloseCurrentScreenByTimeoutInteractor;
import ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor.PopupSettingsSavedRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupSettingsSavedScreenPresenter_Factory implements Factory<PopupSettingsSavedScreenPresenter> {
  public final Provider<CloseCurrentScreenByTimeoutInteractor>
      mCloseCurrentScreenByTimeoutInteractorProvider;

  public final Provider<PopupSettingsSavedRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public PopupSettingsSavedScreenPresenter_Factory(
      Provider<CloseCurrentScreenByTimeoutInteractor>
          mCloseCurrentScreenByTimeoutInteractorProvider,
      Provider<PopupSettingsSavedRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mCloseCurrentScreenByTimeoutInteractorProvider =
        mCloseCurrentScreenByTimeoutInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupSettingsSavedScreenPresenter get() {
    // The argument order follows the presenter constructor. All five types differ, so a mismatch
    // after changing the constructor fails to compile instead of silently swapping values.
    return new PopupSettingsSavedScreenPresenter(
        mCloseCurrentScreenByTimeoutInteractorProvider.get(),
        rocketInteractorProvider.get(),
        screenResultProvider.get(),
        presenterErrorHandlerProvider.get(),
        navigatorProvider.get());
  }
}
