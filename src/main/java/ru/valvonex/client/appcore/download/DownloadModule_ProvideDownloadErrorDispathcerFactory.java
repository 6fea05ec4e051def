/*
 * Dagger factory for the DownloadErrorDispatcher binding. The module returns the dispatcher's
 * static instance, so get() yields whatever that field holds at call time;
 * checkNotNullFromProvides turns a null there into a NullPointerException rather than a null
 * injection. create() wraps the given module with no checks.
 */
package ru.valvonex.client.appcore.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.download.error.DownloadErrorDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadErrorDispathcerFactory implements Factory<DownloadErrorDispatcher> {
  public final DownloadModule module;

  public DownloadModule_ProvideDownloadErrorDispathcerFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public final DownloadErrorDispatcher get() {
    return provideDownloadErrorDispathcer(module);
  }

  public static DownloadModule_ProvideDownloadErrorDispathcerFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadErrorDispathcerFactory(module);
  }

  // Delegates through the module on each call, so nothing is kept in the factory.
  public static DownloadErrorDispatcher provideDownloadErrorDispathcer(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadErrorDispathcer());
  }
}
