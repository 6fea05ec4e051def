/*
 * Dagger factory for FiltersDynamicInteractor, which loads the dynamic filter and stamps paywall
 * and subscription state on it. It stores providers for the cache, the version runner and the
 * subscription controller, resolves all three in get() and builds a new interactor from them.
 */
package ru.valvonex.client.appcore.interactor.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FiltersDynamicInteractor_Factory implements Factory<FiltersDynamicInteractor> {
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public FiltersDynamicInteractor_Factory(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.cacheProvider = cacheProvider;
    this.versionProvider = versionProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public FiltersDynamicInteractor get() {
    // Each call produces a separate interactor; the three values are fetched in constructor order:
    // cache, version runner, subscription controller.
    return new FiltersDynamicInteractor(cacheProvider.get(), versionProvider.get(), subscriptionControllerProvider.get());
  }
}
