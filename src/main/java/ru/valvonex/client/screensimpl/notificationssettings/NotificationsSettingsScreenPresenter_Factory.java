/*
 * Dagger factory for NotificationsSettingsScreenPresenter, whose constructor is marked @Inject. It
 * keeps eight providers and resolves them only inside get(), where every call builds a new
 * presenter. The scope metadata carries no scope, and the factory holds no cached instance.
 */
package ru.valvonex.client.screensimpl.notificationssettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.GetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.NotificationsSettingsRocketInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.SetNotificationsSettingsInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsSettingsScreenPresenter_Factory implements Factory<NotificationsSettingsScreenPresenter> {
  /**
   * The first three providers feed the base presenter's constructor arguments. The other five
   * supply the navigation, get and set interactors, the string wrapper and the Rocket interactor.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<NavigationInteractor> navigationInteractorProvider;

  public final Provider<GetNotificationsSettingsInteractor> getNotificationsSettingsProvider;

  public final Provider<SetNotificationsSettingsInteractor> setNotificationsSettingsProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<NotificationsSettingsRocketInteractor> notificationsSettingsRocketInteractorProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so no dependency is created when
   * the factory is built.
   */
  public NotificationsSettingsScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<NavigationInteractor> navigationInteractorProvider,
      Provider<GetNotificationsSettingsInteractor> getNotificationsSettingsProvider,
      Provider<SetNotificationsSettingsInteractor> setNotificationsSettingsProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<NotificationsSettingsRocketInteractor> notificationsSettingsRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.getNotificationsSettingsProvider = getNotificationsSettingsProvider;
    this.setNotificationsSettingsProvider = setNotificationsSettingsProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.notificationsSettingsRocketInteractorProvider = notificationsSettingsRocketInteractorProvider;
  }

  @Override
  public NotificationsSettingsScreenPresenter get() {
    // Arguments follow the presenter constructor exactly: Rocket, screen result provider, base
    // dependencies, navigation interactor, get and set interactors, string wrapper, then the
    // Rocket interactor. Each call yields a new presenter whose mTopics starts as null until its
    // own onEnter load completes.
    return new NotificationsSettingsScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), navigationInteractorProvider.get(), getNotificationsSettingsProvider.get(), setNotificationsSettingsProvider.get(), stringResourceWrapperProvider.get(), notificationsSettingsRocketInteractorProvider.get());
  }
}
