/*
 * Produces LiveStreamContentCardWatchAlsoBlockInteractor instances from four stored providers,
 * pulling one value from each on every get() call and building a new interactor each time.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveStreamContentCardWatchAlsoBlockInteractor_Factory implements Factory<LiveStreamContentCardWatchAlsoBlockInteractor> {
  // These four provider types are the main block factory's set without the content params holder
  // and the Homer repository.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public LiveStreamContentCardWatchAlsoBlockInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    // The fields are final, so they are assigned once here; null providers are accepted and fail
    // only when get() dereferences them.
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public LiveStreamContentCardWatchAlsoBlockInteractor get() {
    // Arguments run in constructor order, so versionInfoProvider is always queried first and
    // subscriptionControllerProvider last.
    return new LiveStreamContentCardWatchAlsoBlockInteractor(versionInfoProvider.get(), cacheProvider.get(), resourcesProvider.get(), subscriptionControllerProvider.get());
  }
}
