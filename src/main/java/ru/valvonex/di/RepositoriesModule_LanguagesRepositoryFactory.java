/*
 * Dagger factory that builds a LanguagesRepositoryImpl from a VersionInfoProvider.Runner, an
 * ICacheManager and a LanguagesRequester. On each get the three providers are queried in field
 * order, the module is null-checked, and a new repository is constructed with the values in that
 * same order.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.LanguagesRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LanguagesRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoriesModule_LanguagesRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> appVersionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  // The third dependency, which this factory adds beyond the runner and cache manager it shares
  // with the countries and categories factories.
  public final Provider<LanguagesRequester> languagesRequesterProvider;

  public RepositoriesModule_LanguagesRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> appVersionProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<LanguagesRequester> languagesRequesterProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.languagesRequesterProvider = languagesRequesterProvider;
  }

  @Override
  public final Object get() {
    VersionInfoProvider.Runner runner = appVersionProvider.get();
    ICacheManager cacheManager = cacheManagerProvider.get();
    // All three are resolved before the module check, so a provider exception is thrown before a
    // null module is detected.
    LanguagesRequester languagesRequester = languagesRequesterProvider.get();
    // fails fast when the module is null
    module.getClass();
    return new LanguagesRepositoryImpl(runner, cacheManager, languagesRequester);
  }
}
