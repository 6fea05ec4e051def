/*
 * Dagger factory for UseCaseCollectionShortcut. It stores five providers and on each get() pulls
 * one value from each and calls the use case constructor, which builds and subscribes its event
 * chain at once.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseCollectionShortcut_Factory implements Factory<UseCaseCollectionShortcut> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ShortcutController> shortcutControllerProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Feeds the constructor's last parameter, the VersionInfoProvider.Runner used by the flatMap
   * step.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public UseCaseCollectionShortcut_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ShortcutController> shortcutControllerProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.shortcutControllerProvider = shortcutControllerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public UseCaseCollectionShortcut get() {
    // Every call builds a new use case, and each one adds another subscription to the AliveRunner
    // it receives. Calling get() twice therefore runs the shortcut chain twice.
    return new UseCaseCollectionShortcut(aliveRunnerProvider.get(), appStatesGraphProvider.get(), shortcutControllerProvider.get(), contentRepositoryProvider.get(), versionInfoProvider.get());
  }
}
