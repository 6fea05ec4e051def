/*
 * Creates LiveStreamContentCardMainBlockInteractor objects from six stored providers. The
 * constructor only keeps the providers, and the dependencies are fetched at each get() call, so
 * the new interactor receives whatever each provider returns at that moment. Nothing is cached
 * between calls.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.repo.HomerRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveStreamContentCardMainBlockInteractor_Factory implements Factory<LiveStreamContentCardMainBlockInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<HomerRepository> homerRepositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public LiveStreamContentCardMainBlockInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<HomerRepository> homerRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    // Assignments mirror the parameter list one to one; none is checked for null, so a missing
    // provider surfaces only on the first get().
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.homerRepositoryProvider = homerRepositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public LiveStreamContentCardMainBlockInteractor get() {
    // Providers are queried left to right: version info, cache, resources, content params holder,
    // Homer repository, subscription controller. Each call yields a new interactor, so three calls
    // create three objects.
    return new LiveStreamContentCardMainBlockInteractor(versionInfoProvider.get(), cacheProvider.get(), resourcesProvider.get(), contentParamsHolderProvider.get(), homerRepositoryProvider.get(), subscriptionControllerProvider.get());
  }
}
