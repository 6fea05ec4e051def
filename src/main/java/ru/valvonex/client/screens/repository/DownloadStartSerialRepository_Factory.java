/*
 * Supplies DownloadStartSerialRepository instances from four providers: the version runner, the
 * download repository, the A/B tests manager and the user controller. create wraps the providers
 * in a factory. get draws one value from each provider per call, and newInstance passes them to
 * the repository constructor in that same order. No scoping or caching is applied in this class,
 * so each get() builds a new repository.
 */
package ru.valvonex.client.screens.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.DownloadRepository;

public final class DownloadStartSerialRepository_Factory implements Factory<DownloadStartSerialRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<UserController> userControllerProvider;

  public DownloadStartSerialRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AbTestsManager> abTestsManagerProvider, Provider<UserController> userControllerProvider) {
    this.versionProvider = versionProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public DownloadStartSerialRepository get() {
    // All four provider values are fetched on every call, left to right. A failing provider stops
    // the later lookups, and no repository is created.
    return newInstance(versionProvider.get(), downloadRepositoryProvider.get(), abTestsManagerProvider.get(), userControllerProvider.get());
  }

  public static DownloadStartSerialRepository_Factory create(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AbTestsManager> abTestsManagerProvider, Provider<UserController> userControllerProvider) {
    return new DownloadStartSerialRepository_Factory(versionProvider, downloadRepositoryProvider, abTestsManagerProvider, userControllerProvider);
  }

  /**
   * Calls the constructor with no provider lookups, so it can be given ready objects directly. The
   * argument order matches get and create: version runner, download repository, tests manager,
   * user controller.
   */
  public static DownloadStartSerialRepository newInstance(VersionInfoProvider.Runner versionProvider,
      DownloadRepository downloadRepository, AbTestsManager testsManager,
      UserController controller) {
    return new DownloadStartSerialRepository(versionProvider, downloadRepository, testsManager, controller);
  }
}
