/*
 * Supplies ClearDownloadsInteractor objects to the Dagger graph: create stores a Context provider
 * and a ContentDownloader provider, and each get() call asks both providers for a value and passes
 * them into a newly built interactor.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.model.ContentDownloader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearDownloadsInteractor_Factory implements Factory<ClearDownloadsInteractor> {
  public final Provider<Context> contextProvider;

  public final Provider<ContentDownloader> contentDownloaderProvider;

  private ClearDownloadsInteractor_Factory(Provider<Context> contextProvider,
      Provider<ContentDownloader> contentDownloaderProvider) {
    this.contextProvider = contextProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
  }

  @Override
  public ClearDownloadsInteractor get() {
    // The Context is fetched before the ContentDownloader because Java evaluates arguments left to
    // right. Each call returns a new object, so nothing is cached here.
    return new ClearDownloadsInteractor(contextProvider.get(), contentDownloaderProvider.get());
  }

  public static ClearDownloadsInteractor_Factory create(Provider<Context> contextProvider,
      Provider<ContentDownloader> contentDownloaderProvider) {
    return new ClearDownloadsInteractor_Factory(contextProvider, contentDownloaderProvider);
  }
}
