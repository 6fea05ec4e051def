/*
 * Dagger factory for BindEmailFragmentPresenterImpl. It keeps one Provider per constructor
 * argument and, on each get, pulls a value from each provider and passes the three to a new
 * presenter in constructor order. create wraps the providers into a factory, and newInstance is
 * the static constructor call that get uses and that also works with ready objects.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.model.IContentDownloader;
import ru.valvonex.download.process.IFileDownloadProcessHandler;

@DaggerGenerated
public final class BindEmailFragmentPresenterImpl_Factory implements Factory<BindEmailFragmentPresenterImpl> {
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public final Provider<IFileDownloadProcessHandler> downloadManagerProvider;

  public final Provider<IContentDownloader> contentDownloaderProvider;

  public BindEmailFragmentPresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider,
      Provider<IFileDownloadProcessHandler> downloadManagerProvider,
      Provider<IContentDownloader> contentDownloaderProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
  }

  @Override
  public BindEmailFragmentPresenterImpl get() {
    return newInstance(
        basePresenterDependenciesProvider.get(),
        downloadManagerProvider.get(),
        contentDownloaderProvider.get());
  }

  public static BindEmailFragmentPresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider,
      Provider<IFileDownloadProcessHandler> downloadManagerProvider,
      Provider<IContentDownloader> contentDownloaderProvider) {
    return new BindEmailFragmentPresenterImpl_Factory(basePresenterDependenciesProvider, downloadManagerProvider, contentDownloaderProvider);
  }

  public static BindEmailFragmentPresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies,
      IFileDownloadProcessHandler fileDownloadProcessHandler,
      IContentDownloader contentDownloader) {
    return new BindEmailFragmentPresenterImpl(basePresenterDependencies, fileDownloadProcessHandler, contentDownloader);
  }
}
