/*
 * Dagger factory that builds a GetDefaultAvatarInteractor from a VersionInfoProvider.Runner, an
 * ICacheManager and a UserRepository. Construction only records the three providers. get() fetches
 * them left to right in that order and passes them to the interactor constructor, producing a new
 * instance per call. If a provider throws, the later providers are not asked.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDefaultAvatarInteractor_Factory implements Factory<GetDefaultAvatarInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public GetDefaultAvatarInteractor_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetDefaultAvatarInteractor get() {
    return new GetDefaultAvatarInteractor(versionProvider.get(), cacheManagerProvider.get(), userRepositoryProvider.get());
  }
}
