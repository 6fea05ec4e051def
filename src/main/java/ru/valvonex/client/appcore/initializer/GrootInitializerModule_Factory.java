/*
 * Creates GrootInitializerModule for Dagger by reading the lifecycle provider, activity and
 * version runner providers at call time. Each get() builds a new module. Because the module's
 * constructor registers a lifecycle listener, every call adds one more registration.
 */
package ru.valvonex.client.appcore.initializer;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class GrootInitializerModule_Factory implements Factory<GrootInitializerModule> {
  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public GrootInitializerModule_Factory(
      Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<Activity> activityProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.activityProvider = activityProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public GrootInitializerModule get() {
    // Dependencies are fetched only here, not when the factory is made, so the activity passed is
    // whatever the provider yields at the moment of this call.
    return new GrootInitializerModule(
        lifecycleProvider.get(),
        activityProvider.get(),
        versionProvider.get());
  }
}
