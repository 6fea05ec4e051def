/*
 * Dagger-generated factory that builds BindPhoneFragmentPresenterImpl from three providers. create
 * wraps the providers, and get asks each of them for a value on every call and hands the values to
 * newInstance, which calls the constructor, so each get call builds a new presenter.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.model.IContentDownloader;
import ru.valvonex.download.process.IFileDownloadProcessHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindPhoneFragmentPresenterImpl_Factory implements Factory<BindPhoneFragmentPresenterImpl> {
  // Source of the dependencies handed on to the base presenter.
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public final Provider<IFileDownloadProcessHandler> downloadManagerProvider;

  public final Provider<IContentDownloader> contentDownloaderProvider;

  public BindPhoneFragmentPresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider,
      Provider<IFileDownloadProcessHandler> downloadManagerProvider,
      Provider<IContentDownloader> contentDownloaderProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
  }

  @Override
  public BindPhoneFragmentPresenterImpl get() {
    // Providers are read in constructor-parameter order on each call; whether they return shared
    // or fresh objects depends on their own bindings.
    return newInstance(basePresenterDependenciesProvider.get(), downloadManagerProvider.get(), contentDownloaderProvider.get());
  }

  public static BindPhoneFragmentPresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider,
      Provider<IFileDownloadProcessHandler> downloadManagerProvider,
      Provider<IContentDownloader> contentDownloaderProvider) {
    return new BindPhoneFragmentPresenterImpl_Factory(basePresenterDependenciesProvider, downloadManagerProvider, contentDownloaderProvider);
  }

  // Builds the presenter straight from ready values, without going through providers.
  public static BindPhoneFragmentPresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies,
      IFileDownloadProcessHandler downloadManager, IContentDownloader contentDownloader) {
    return new BindPhoneFragmentPresenterImpl(basePresenterDependencies, downloadManager, contentDownloader);
  }
}
