/*
 * Builds ContextMenuRateRepository instances for Dagger. create stores three providers, and each
 * get() call pulls one version info runner, one cache manager and one flow requester from them. It
 * passes them to the repository constructor in that order.
 */
package ru.valvonex.client.screensimpl.contextmenu.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * ScopeMetadata is empty, which marks the binding as unscoped. This factory keeps no instance, so
 * each get() call constructs a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextMenuRateRepository_Factory implements Factory<ContextMenuRateRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  private ContextMenuRateRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
    this.flowRequesterProvider = flowRequesterProvider;
  }

  @Override
  public ContextMenuRateRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, no repository is built and the later providers are not called.
    return new ContextMenuRateRepository(versionInfoProvider.get(), cacheProvider.get(), flowRequesterProvider.get());
  }

  public static ContextMenuRateRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider) {
    return new ContextMenuRateRepository_Factory(versionInfoProvider, cacheProvider, flowRequesterProvider);
  }
}
