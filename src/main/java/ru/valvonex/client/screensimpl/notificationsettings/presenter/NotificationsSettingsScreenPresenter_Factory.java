/*
 * Dagger factory for NotificationsSettingsScreenPresenter. Each get() call queries each of the
 * five providers stored by create once and passes the results to a newly built presenter. The
 * presenter receives both the rocket interactor and the settings interactor, along with a
 * Navigator, a ScreenResultProvider and a PresenterErrorHandler. Because the fields are raw, a
 * provider of the wrong type is detected only by the casts in get().
 */
package ru.valvonex.client.screensimpl.notificationsettings.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.notificationsettings.interactor.NotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationsettings.interactor.NotificationsSettingsRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsScreenPresenter_Factory implements Factory {
  public final Provider rocketInteractorProvider;

  public final Provider settingsinteractorProvider;

  public final Provider navigatorProvider;

  // This field is a Provider of ScreenResultProvider, not itself a ScreenResultProvider. get()
  // unwraps it into the local resultProvider.
  public final Provider screenResultProvider;

  public final Provider presenterErrorHandlerProvider;

  private NotificationsSettingsScreenPresenter_Factory(
      Provider<NotificationsSettingsRocketInteractor> rocketInteractorProvider,
      Provider<NotificationsSettingsInteractor> settingsinteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Stored without null checks, so a missing provider is noticed only when get() first calls it.
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.settingsinteractorProvider = settingsinteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final Object get() {
    // Values are obtained in constructor-argument order. An exception from any provider stops the
    // sequence, and no presenter is created.
    NotificationsSettingsRocketInteractor rocketInteractor = (NotificationsSettingsRocketInteractor) rocketInteractorProvider.get();
    NotificationsSettingsInteractor settingsInteractor = (NotificationsSettingsInteractor) settingsinteractorProvider.get();
    Navigator navigator = (Navigator) navigatorProvider.get();
    ScreenResultProvider resultProvider = (ScreenResultProvider) screenResultProvider.get();
    PresenterErrorHandler presenterErrorHandler = (PresenterErrorHandler) presenterErrorHandlerProvider.get();
    // The two interactors are typed locals of distinct classes, so passing them in each other's
    // position would not compile.
    return new NotificationsSettingsScreenPresenter(rocketInteractor, settingsInteractor, navigator, resultProvider, presenterErrorHandler);
  }

  // Forwards its five raw providers unchanged and in this order to the private constructor.
  // Swapped arguments would still compile and fail only at a cast in get().
  public static NotificationsSettingsScreenPresenter_Factory create(
      Provider rocketInteractorProvider,
      Provider settingsinteractorProvider,
      Provider navigatorProvider, Provider screenResultProvider,
      Provider presenterErrorHandlerProvider) {
    return new NotificationsSettingsScreenPresenter_Factory(rocketInteractorProvider, settingsinteractorProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
