/*
 * Builds a VideoLayerInitializerModule by taking one instance from each of three Dagger providers
 * and passing them to its constructor. The factory keeps no instance of its own. Every get call
 * therefore constructs a new module, which overwrites VideoLayer's shared fields again and
 * registers one more cleanup callback. Only the providers are held, as fields.
 */
package ru.valvonex.client.appcore.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoLayerInitializerModule_Factory implements Factory<VideoLayerInitializerModule> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public VideoLayerInitializerModule_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ActivityCleaner> activityCleanerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.versionProvider = versionProvider;
    this.activityCleanerProvider = activityCleanerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public VideoLayerInitializerModule get() {
    // The arguments must follow the constructor's order: version provider, activity cleaner,
    // preferences manager.
    return new VideoLayerInitializerModule(versionProvider.get(), activityCleanerProvider.get(), preferencesManagerProvider.get());
  }
}
