/*
 * Factory for the FilesDownloadProcessHandler binding, reached through the module method named
 * provideDownloadManager. get() forwards to the static helper, which returns the handler the
 * module was constructed with after a non-null check that throws NullPointerException on null;
 * create() only stores the module.
 */
package ru.valvonex.client.appcore.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.download.process.FilesDownloadProcessHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadManagerFactory implements Factory<FilesDownloadProcessHandler> {
  public final DownloadModule module;

  public DownloadModule_ProvideDownloadManagerFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public final FilesDownloadProcessHandler get() {
    return provideDownloadManager(module);
  }

  public static DownloadModule_ProvideDownloadManagerFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadManagerFactory(module);
  }

  // Named after the module method, not the returned type; each call goes back to the module, and
  // the factory keeps no copy of the handler.
  public static FilesDownloadProcessHandler provideDownloadManager(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager());
  }
}
