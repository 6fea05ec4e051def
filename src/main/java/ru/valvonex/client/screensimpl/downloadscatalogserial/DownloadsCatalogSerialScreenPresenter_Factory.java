/*
 * Dagger factory for the serial downloads catalog presenter: it keeps fourteen providers and, on
 * each get(), resolves every one of them and passes the results positionally to a new presenter.
 * No instance is cached here, so two get() calls yield two presenters with freshly resolved
 * dependencies, unless the providers themselves return shared objects. The constructor only stores
 * providers, which lets the component wire them before any dependency exists.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screens.interactor.TabCheckedItemsInteractor;
import ru.valvonex.client.screensimpl.downloadscatalogserial.interactor.DownloadsCatalogSerialNavigationInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The metadata annotations carry no values, recording that the presenter has no scope or qualifier
 * annotations the factory must honour.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadsCatalogSerialScreenPresenter_Factory implements Factory<DownloadsCatalogSerialScreenPresenter> {
  /**
   * Fields are public and final; they are set once in the constructor and read only by get().
   */
  public final Provider<Rocket> rocketProvider;

  /**
   * Named after its payload type, so get() here returns the ScreenResultProvider object itself,
   * not a screen result.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Yields the serial catalog's navigation interactor, whose constructor registers the Integer and
   * OfflineFile input handlers.
   */
  public final Provider<DownloadsCatalogSerialNavigationInteractor> navigationInteractorProvider;

  public final Provider<TabCheckedItemsInteractor> checkedItemsInteractorProvider;

  public final Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider;

  public final Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;

  public final Provider<DownloadsCatalogRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Like screenResultProvider, named for the type it supplies; get() returns the
   * DeviceSettingsProvider instance.
   */
  public final Provider<DeviceSettingsProvider> deviceSettingsProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  /**
   * Parameters arrive in the same order get() later passes their values to the presenter; adding a
   * dependency means updating the fields, this list and that call together.
   */
  public DownloadsCatalogSerialScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<DownloadsCatalogSerialNavigationInteractor> navigationInteractorProvider,
      Provider<TabCheckedItemsInteractor> checkedItemsInteractorProvider,
      Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider,
      Provider<DownloadProgressInteractor> downloadProgressInteractorProvider,
      Provider<DownloadsCatalogRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.checkedItemsInteractorProvider = checkedItemsInteractorProvider;
    this.downloadsCatalogInteractorProvider = downloadsCatalogInteractorProvider;
    this.downloadProgressInteractorProvider = downloadProgressInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.clickWhenNoConnectionInteractorProvider = clickWhenNoConnectionInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public DownloadsCatalogSerialScreenPresenter get() {
    // Java evaluates the fourteen get() calls left to right, so providers are resolved in field
    // order; any provider that builds its object on demand does so now, and a failure in one stops
    // the presenter from being created.
    return new DownloadsCatalogSerialScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), checkedItemsInteractorProvider.get(), downloadsCatalogInteractorProvider.get(), downloadProgressInteractorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), baseScreenDependenciesProvider.get(), clickWhenNoConnectionInteractorProvider.get(), userControllerProvider.get(), subscriptionControllerProvider.get(), deviceSettingsProvider.get(), connectionControllerProvider.get());
  }
}
