/*
 * Dagger factory for ContentNavigationInteractor, which depends on a Navigator, a
 * DialogsController, a DownloadStorageHandler, a StringResourceWrapper and an
 * AppBuildConfiguration. Each is held as a provider, and get() resolves all five to build a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentNavigationInteractor_Factory implements Factory<ContentNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  // The field names storageHandlerProvider and stringsProvider differ from their types; the types
  // decide what gets injected.
  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  // The parameter order here is independent of get(), which must still pass values in the
  // interactor's constructor order.
  public ContentNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.stringsProvider = stringsProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public ContentNavigationInteractor get() {
    // Order passed: navigator, dialogs controller, storage handler, strings, build configuration.
    // Each provider is queried once per get() call.
    return new ContentNavigationInteractor(navigatorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get(), stringsProvider.get(), appBuildConfigurationProvider.get());
  }
}
