/*
 * Dagger factory for GetOtherBundlesInteractor: get resolves the version runner and the content
 * repository from their providers and passes them to the constructor in that order.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOtherBundlesInteractor_Factory implements Factory<GetOtherBundlesInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public GetOtherBundlesInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GetOtherBundlesInteractor get() {
    // Each call builds a new instance; the presenter scope declared on the interactor class is
    // applied by the Dagger component that uses this factory, not by the factory itself.
    return new GetOtherBundlesInteractor(versionInfoProvider.get(), contentRepositoryProvider.get());
  }
}
