/*
 * Factory for the DownloadsQueue binding of a DownloadModule. get() delegates to the static
 * provideDownloadQueue, which returns the queue held in the module's final field after
 * checkNotNullFromProvides, so the same queue object comes back from every call on the same
 * module.
 */
package ru.valvonex.client.appcore.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.download.process.DownloadsQueue;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadQueueFactory implements Factory<DownloadsQueue> {
  public final DownloadModule module;

  public DownloadModule_ProvideDownloadQueueFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public final DownloadsQueue get() {
    return provideDownloadQueue(module);
  }

  public static DownloadModule_ProvideDownloadQueueFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadQueueFactory(module);
  }

  // A null queue passed to the module's constructor surfaces here as a NullPointerException.
  public static DownloadsQueue provideDownloadQueue(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadQueue());
  }
}
