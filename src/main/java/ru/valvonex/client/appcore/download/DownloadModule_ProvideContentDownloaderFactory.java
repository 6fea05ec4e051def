/*
 * Dagger factory for the ContentDownloader binding of one DownloadModule. get() and the static
 * provideContentDownloader both call the module's provideContentDownloader and pass the result
 * through checkNotNullFromProvides, which throws a NullPointerException instead of returning null;
 * create() is just a named constructor.
 */
package ru.valvonex.client.appcore.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.model.ContentDownloader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideContentDownloaderFactory implements Factory<ContentDownloader> {
  public final DownloadModule module;

  public DownloadModule_ProvideContentDownloaderFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public final ContentDownloader get() {
    return provideContentDownloader(module);
  }

  public static DownloadModule_ProvideContentDownloaderFactory create(DownloadModule module) {
    return new DownloadModule_ProvideContentDownloaderFactory(module);
  }

  // Usable without a factory instance; every call goes back to the module and nothing is cached.
  public static ContentDownloader provideContentDownloader(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentDownloader());
  }
}
