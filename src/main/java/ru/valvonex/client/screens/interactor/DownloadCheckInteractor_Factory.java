/*
 * Dagger factory for the presenter-scoped DownloadCheckInteractor, holding one provider for each
 * of its five constructor arguments. get() pulls a value from every provider on each call and
 * passes them to newInstance in constructor order. This factory keeps no instance of its own, so
 * each get() builds a new interactor. create and newInstance expose the same two steps as static
 * methods.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.model.IContentDownloader;
import ru.valvonex.download.process.IFileDownloadProcessHandler;

@DaggerGenerated
public final class DownloadCheckInteractor_Factory implements Factory<DownloadCheckInteractor> {
  public final Provider<UserController> userControllerProvider;

  /**
   * This name lacks the Provider suffix the other fields carry, but it still supplies
   * DeviceSettingsProvider values.
   */
  public final Provider<DeviceSettingsProvider> deviceSettingsProvider;

  public final Provider<IFileDownloadProcessHandler> downloadManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<IContentDownloader> contentDownloaderProvider;

  public DownloadCheckInteractor_Factory(Provider<UserController> userControllerProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<IFileDownloadProcessHandler> downloadManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IContentDownloader> contentDownloaderProvider) {
    this.userControllerProvider = userControllerProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
  }

  @Override
  public DownloadCheckInteractor get() {
    // The call is positional: user controller, device settings, download handler, navigator,
    // content downloader. Each type appears only once, so passing them out of order fails to
    // compile.
    return newInstance(userControllerProvider.get(), deviceSettingsProvider.get(), downloadManagerProvider.get(), navigatorProvider.get(), contentDownloaderProvider.get());
  }

  /**
   * Only wraps the five providers; nothing is fetched from them until get() runs.
   */
  public static DownloadCheckInteractor_Factory create(
      Provider<UserController> userControllerProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<IFileDownloadProcessHandler> downloadManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IContentDownloader> contentDownloaderProvider) {
    return new DownloadCheckInteractor_Factory(userControllerProvider, deviceSettingsProvider, downloadManagerProvider, navigatorProvider, contentDownloaderProvider);
  }

  /**
   * Builds an interactor straight from values the caller already holds, without going through the
   * providers.
   */
  public static DownloadCheckInteractor newInstance(UserController userController,
      DeviceSettingsProvider deviceSettingsProvider,
      IFileDownloadProcessHandler downloadManager, Navigator navigator,
      IContentDownloader contentDownloader) {
    return new DownloadCheckInteractor(userController, deviceSettingsProvider, downloadManager, navigator, contentDownloader);
  }
}
