/*
 * Assembles PapirusPiviRepository from five collaborators: the app version runner, a cache
 * manager, the Papirus requester, a flow requester and the user controller. create() keeps the
 * module plus one provider per collaborator. Each get() resolves all five in declaration order
 * before constructing a new repository. No result is stored, so two get() calls return two
 * separate repository objects.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PapirusPiviRepository;
import ru.valvonex.pivi.PapirusPiviRequester;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoriesModule_ProvidePapirusPiviRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  // Named for the app version but typed as VersionInfoProvider.Runner. It is resolved first and
  // passed as the repository's first argument.
  public final Provider<VersionInfoProvider.Runner> appVersionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<PapirusPiviRequester> papirusPiviRequesterProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  // Resolved last on each get(). If it throws, the four values already fetched are discarded and
  // no repository is built.
  public final Provider<UserController> userControllerProvider;

  private RepositoriesModule_ProvidePapirusPiviRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> appVersionProvider,
      Provider<ICacheManager> cacheProvider,
      Provider<PapirusPiviRequester> papirusPiviRequesterProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<UserController> userControllerProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
    this.cacheProvider = cacheProvider;
    this.papirusPiviRequesterProvider = papirusPiviRequesterProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.userControllerProvider = userControllerProvider;
  }

  // Each call makes five provider get() calls. Their order here must match PapirusPiviRepository's
  // constructor: version runner, cache, Papirus requester, flow requester, then user controller.
  @Override
  public Object get() {
    return new PapirusPiviRepository(appVersionProvider.get(), cacheProvider.get(), papirusPiviRequesterProvider.get(), flowRequesterProvider.get(), userControllerProvider.get());
  }

  public static RepositoriesModule_ProvidePapirusPiviRepositoryFactory create(
      RepositoriesModule module, Provider<VersionInfoProvider.Runner> appVersionProvider,
      Provider<ICacheManager> cacheProvider,
      Provider<PapirusPiviRequester> papirusPiviRequesterProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<UserController> userControllerProvider) {
    return new RepositoriesModule_ProvidePapirusPiviRepositoryFactory(module, appVersionProvider, cacheProvider, papirusPiviRequesterProvider, flowRequesterProvider, userControllerProvider);
  }
}
