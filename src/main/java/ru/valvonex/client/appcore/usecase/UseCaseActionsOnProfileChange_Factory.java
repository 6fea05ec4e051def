/*
 * A Dagger Factory that builds a UseCaseActionsOnProfileChange from thirteen providers.
 * Dependencies are stored as providers and resolved only inside get(). Every get() call reads each
 * provider once and passes the values positionally to a new use case instance. The factory keeps
 * no instance between calls.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.persisttask.PersistTasksManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseActionsOnProfileChange_Factory implements Factory<UseCaseActionsOnProfileChange> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * The field name matches its type: it is a Provider of DeviceIdProvider, not the id itself.
   * Calling get() on it yields the DeviceIdProvider object.
   */
  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PersistTasksManager> persistTasksManagerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<ShortcutController> shortcutControllerProvider;

  /**
   * Supplies a VersionInfoProvider.Runner, which becomes the eighth constructor argument after the
   * ShortcutController.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<WatchHistoryController> watchHistoryControllerProvider;

  public final Provider<WatchLaterController> watchLaterControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ReferralProgramController> referralProgramControllerProvider;

  public final Provider<ContentDownloader> contentDownloaderProvider;

  /**
   * Stores all thirteen providers without calling any of them, so no dependency is created until
   * get().
   */
  public UseCaseActionsOnProfileChange_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<Navigator> navigatorProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ShortcutController> shortcutControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<WatchHistoryController> watchHistoryControllerProvider,
      Provider<WatchLaterController> watchLaterControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ReferralProgramController> referralProgramControllerProvider,
      Provider<ContentDownloader> contentDownloaderProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.navigatorProvider = navigatorProvider;
    this.persistTasksManagerProvider = persistTasksManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.shortcutControllerProvider = shortcutControllerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.watchHistoryControllerProvider = watchHistoryControllerProvider;
    this.watchLaterControllerProvider = watchLaterControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.referralProgramControllerProvider = referralProgramControllerProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
  }

  @Override
  public final UseCaseActionsOnProfileChange get() {
    // Builds a fresh UseCaseActionsOnProfileChange on every call and resolves each of the thirteen
    // providers once per call. The positional order, from AliveRunner through ContentDownloader,
    // must match the target constructor's parameters. Any new dependency therefore has to be added
    // in the same position in the fields, the constructor and this call.
    return new UseCaseActionsOnProfileChange(aliveRunnerProvider.get(), appStatesGraphProvider.get(), deviceIdProvider.get(), navigatorProvider.get(), persistTasksManagerProvider.get(), preferencesManagerProvider.get(), shortcutControllerProvider.get(), versionInfoProvider.get(), watchHistoryControllerProvider.get(), watchLaterControllerProvider.get(), userControllerProvider.get(), referralProgramControllerProvider.get(), contentDownloaderProvider.get());
  }
}
