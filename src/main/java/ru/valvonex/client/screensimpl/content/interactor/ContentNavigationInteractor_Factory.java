/*
 * Builds ContentNavigationInteractor instances for Dagger from five providers. The constructor, or
 * create, only stores the providers. Each get call pulls one value from every provider and hands
 * them to newInstance, which calls the interactor's constructor. The parameter order is navigator,
 * dialogs controller, download storage handler, strings, build configuration, and it must match
 * the constructor in get, create and newInstance alike.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class ContentNavigationInteractor_Factory implements Factory<ContentNavigationInteractor> {
  /**
   * Providers are kept unresolved, so no dependency is fetched until get runs.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> downloadStorageHandlerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public ContentNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> downloadStorageHandlerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.downloadStorageHandlerProvider = downloadStorageHandlerProvider;
    this.stringsProvider = stringsProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public ContentNavigationInteractor get() {
    // Every call resolves all five providers again and builds a new interactor, so it holds
    // whatever instances those providers hand out at that moment.
    return newInstance(navigatorProvider.get(), dialogsControllerProvider.get(), downloadStorageHandlerProvider.get(), stringsProvider.get(), appBuildConfigurationProvider.get());
  }

  public static ContentNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> downloadStorageHandlerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    // Static shortcut that does the same as the constructor with the same five providers.
    return new ContentNavigationInteractor_Factory(navigatorProvider, dialogsControllerProvider, downloadStorageHandlerProvider, stringsProvider, appBuildConfigurationProvider);
  }

  public static ContentNavigationInteractor newInstance(Navigator navigator,
      DialogsController dialogsController, DownloadStorageHandler downloadStorageHandler,
      StringResourceWrapper strings, AppBuildConfiguration appBuildConfiguration) {
    // Skips the providers entirely, so callers that already hold resolved dependencies can build
    // the interactor directly.
    return new ContentNavigationInteractor(navigator, dialogsController, downloadStorageHandler, strings, appBuildConfiguration);
  }
}
