/*
 * Factory for the DownloadStorageHandler binding. The static provideDownloadStorageHandler reads
 * the handler fixed in the module's constructor, checks it with checkNotNullFromProvides and
 * returns it, so get() returns one object per module and fails with NullPointerException if that
 * object is null. create() is the named constructor.
 */
package ru.valvonex.client.appcore.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.download.process.DownloadStorageHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadStorageHandlerFactory implements Factory<DownloadStorageHandler> {
  public final DownloadModule module;

  public DownloadModule_ProvideDownloadStorageHandlerFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public final DownloadStorageHandler get() {
    return provideDownloadStorageHandler(module);
  }

  public static DownloadModule_ProvideDownloadStorageHandlerFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadStorageHandlerFactory(module);
  }

  // Calls the module each time rather than keeping the handler in the factory.
  public static DownloadStorageHandler provideDownloadStorageHandler(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadStorageHandler());
  }
}
