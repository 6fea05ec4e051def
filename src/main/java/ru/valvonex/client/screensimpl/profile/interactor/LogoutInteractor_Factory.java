/*
 * Builds LogoutInteractor instances for Dagger. The factory keeps one provider for each of five
 * dependencies: dialogs controller, auth, content downloader, shortcut controller and navigator.
 * On each get() it resolves all five, in that order, and hands them to the static newInstance,
 * which calls the constructor with the same argument order.
 */
package ru.valvonex.client.screensimpl.profile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.client.model.ContentDownloader;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<Auth> authProvider;

  public final Provider<ContentDownloader> contentDownloaderProvider;

  public final Provider<ShortcutController> shortcutControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public LogoutInteractor_Factory(Provider<DialogsController> dialogsControllerProvider,
      Provider<Auth> authProvider, Provider<ContentDownloader> contentDownloaderProvider,
      Provider<ShortcutController> shortcutControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.authProvider = authProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.shortcutControllerProvider = shortcutControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LogoutInteractor get() {
    // The providers are queried on every call and nothing is cached, so two get() calls give two
    // interactors whose dependencies are shared only if the provider bindings share them.
    return newInstance(dialogsControllerProvider.get(), authProvider.get(), contentDownloaderProvider.get(), shortcutControllerProvider.get(), navigatorProvider.get());
  }

  /**
   * Builds the interactor from dependencies the caller has already resolved, with no providers
   * involved. The parameter order must match the LogoutInteractor constructor, because the values
   * are passed straight through.
   */
  public static LogoutInteractor newInstance(DialogsController dialogsController, Auth auth,
      ContentDownloader contentDownloader, ShortcutController shortcutController,
      Navigator navigator) {
    return new LogoutInteractor(dialogsController, auth, contentDownloader, shortcutController, navigator);
  }
}
