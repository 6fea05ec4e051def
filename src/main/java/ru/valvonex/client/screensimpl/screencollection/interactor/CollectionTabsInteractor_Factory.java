/*
 * Creates CollectionTabsInteractor objects for Dagger from four providers: version information, a
 * cache manager, a flow requester and a categories repository. create() keeps them, and each get()
 * resolves all four in that order and constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionTabsInteractor_Factory implements Factory<CollectionTabsInteractor> {
  /**
   * Yields the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself, and that
   * Runner is what the interactor constructor receives first.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  public final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private CollectionTabsInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ICacheManager> cacheProvider, Provider<FlowRequester> flowRequesterProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public CollectionTabsInteractor get() {
    // A provider that throws stops construction, and the providers to its right are not called.
    return new CollectionTabsInteractor(versionInfoProvider.get(), cacheProvider.get(), flowRequesterProvider.get(), categoriesRepositoryProvider.get());
  }

  /**
   * Arguments are untyped and forwarded by position, so their order must match the constructor's.
   * A misplaced provider compiles and fails only inside get().
   */
  public static CollectionTabsInteractor_Factory create(
      Provider versionInfoProvider, Provider cacheProvider,
      Provider flowRequesterProvider,
      Provider categoriesRepositoryProvider) {
    return new CollectionTabsInteractor_Factory(versionInfoProvider, cacheProvider, flowRequesterProvider, categoriesRepositoryProvider);
  }
}
