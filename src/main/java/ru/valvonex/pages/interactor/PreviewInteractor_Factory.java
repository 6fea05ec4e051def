/*
 * Dagger factory holding four providers and, on each get(), drawing one value from each to
 * construct a new PreviewInteractor; nothing is resolved until get() is called, so the factory can
 * be built before its dependencies exist.
 */
package ru.valvonex.pages.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviewInteractor_Factory implements Factory<PreviewInteractor> {
  public final Provider<ICacheManager> cacheManagerProvider;

  /**
   * Supplies VersionInfoProvider.Runner, the nested type, not VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<PerfSettingsController> perfSettingsControllerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public PreviewInteractor_Factory(
      Provider<ICacheManager> cacheManagerProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<PerfSettingsController> perfSettingsControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.versionProvider = versionProvider;
    this.perfSettingsControllerProvider = perfSettingsControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public PreviewInteractor get() {
    // Values go to the constructor in positional order; all four types differ, so arguments passed
    // in the wrong order would not compile.
    return new PreviewInteractor(
        cacheManagerProvider.get(),
        versionProvider.get(),
        perfSettingsControllerProvider.get(),
        abTestsManagerProvider.get());
  }
}
