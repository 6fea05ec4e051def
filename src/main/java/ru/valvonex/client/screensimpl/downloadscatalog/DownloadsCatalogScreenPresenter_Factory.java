/*
 * Dagger-generated factory that builds a downloads-catalog screen presenter from sixteen
 * providers. The constructor only stores each provider, and nothing is resolved until get(). get()
 * calls each provider in a fixed order and passes the results by position to the presenter's
 * constructor. Each call therefore builds a new presenter. Whether its dependencies are shared or
 * fresh depends on how each provider was bound, not on this class.
 */
package ru.valvonex.client.screensimpl.downloadscatalog;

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
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DownloadsCatalogScreenPresenter_Factory implements Factory<DownloadsCatalogScreenPresenter> {
  // Every field is public and final; each is set once by the constructor and is read only in
  // get().
  public final Provider<Rocket> rocketProvider;

  // This field is a Provider of ScreenResultProvider, so its get() yields the ScreenResultProvider
  // object itself, which the presenter receives, and not another provider.
  public final Provider<ScreenResultProvider> screenResultProvider;

  // This is the only dependency taken from this screen's own package; the rest come from shared
  // screen, core, auth, download and tools packages.
  public final Provider<DownloadsCatalogNavigationInteractor> navigationInteractorProvider;

  public final Provider<CheckedItemsInteractor> checkedItemsInteractorProvider;

  public final Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider;

  public final Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;

  public final Provider<DownloadsCatalogRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // This field is also a Provider of a type named DeviceSettingsProvider; its get() returns that
  // settings object for the presenter.
  public final Provider<DeviceSettingsProvider> deviceSettingsProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<OfflineCatalogManager> offlineCatalogManagerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  // The constructor takes providers, not instances, so building the factory resolves no
  // dependency; each lookup waits for a get() call.
  public DownloadsCatalogScreenPresenter_Factory(
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<DownloadsCatalogNavigationInteractor> navigationInteractorProvider,
      Provider<CheckedItemsInteractor> checkedItemsInteractorProvider,
      Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider,
      Provider<DownloadProgressInteractor> downloadProgressInteractorProvider,
      Provider<DownloadsCatalogRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<OfflineCatalogManager> offlineCatalogManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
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
    this.offlineCatalogManagerProvider = offlineCatalogManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DownloadsCatalogScreenPresenter get() {
    // Java evaluates arguments left to right, so rocketProvider is resolved first and
    // preferencesManagerProvider last. If any provider throws, the providers after it are not
    // called and no presenter is built.
    return new DownloadsCatalogScreenPresenter(
        rocketProvider.get(),
        screenResultProvider.get(),
        navigationInteractorProvider.get(),
        checkedItemsInteractorProvider.get(),
        downloadsCatalogInteractorProvider.get(),
        downloadProgressInteractorProvider.get(),
        rocketInteractorProvider.get(),
        stringsProvider.get(),
        baseScreenDependenciesProvider.get(),
        clickWhenNoConnectionInteractorProvider.get(),
        userControllerProvider.get(),
        subscriptionControllerProvider.get(),
        deviceSettingsProvider.get(),
        connectionControllerProvider.get(),
        offlineCatalogManagerProvider.get(),
        preferencesManagerProvider.get());
  }
}
