/*
 * Factory for the DownloadQualityResolver binding. Like the error-dispatcher factory, its value
 * comes from a static instance field the module reads on every call, so the result changes if that
 * field does; a null is rejected by checkNotNullFromProvides with a NullPointerException.
 */
package ru.valvonex.client.appcore.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.download.quality.DownloadQualityResolver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadQualityResolverFactory implements Factory<DownloadQualityResolver> {
  public final DownloadModule module;

  public DownloadModule_ProvideDownloadQualityResolverFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public final DownloadQualityResolver get() {
    return provideDownloadQualityResolver(module);
  }

  public static DownloadModule_ProvideDownloadQualityResolverFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadQualityResolverFactory(module);
  }

  // Holds no state of its own; the module argument is its only input.
  public static DownloadQualityResolver provideDownloadQualityResolver(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadQualityResolver());
  }
}
