/*
 * Dagger factory for the SoleaPrefetcher binding. Each get() obtains the current Activity from
 * activityProvider, passes it to CommonModule.soleaPrefetcher and rejects a null result. The
 * create overloads accept either a javax.inject or a Dagger provider, converting the former.
 */
package ru.valvonex.appcore.providermodule;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonModule_SoleaPrefetcherFactory implements Factory<SoleaPrefetcher> {
  private final CommonModule module;

  private final Provider<Activity> activityProvider;

  public CommonModule_SoleaPrefetcherFactory(CommonModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SoleaPrefetcher get() {
    // The Activity is requested on every call, so each prefetcher is built against the Activity
    // the provider yields at that moment.
    return soleaPrefetcher(module, activityProvider.get());
  }

  public static CommonModule_SoleaPrefetcherFactory create(CommonModule module,
      javax.inject.Provider<Activity> activityProvider) {
    // Wrapping with Providers.asDaggerProvider lets both overloads share one constructor and field
    // type.
    return new CommonModule_SoleaPrefetcherFactory(module, Providers.asDaggerProvider(activityProvider));
  }

  public static CommonModule_SoleaPrefetcherFactory create(CommonModule module,
      Provider<Activity> activityProvider) {
    return new CommonModule_SoleaPrefetcherFactory(module, activityProvider);
  }

  public static SoleaPrefetcher soleaPrefetcher(CommonModule instance, Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // prefetcher is injected.
    return Preconditions.checkNotNullFromProvides(instance.soleaPrefetcher(activity));
  }
}
