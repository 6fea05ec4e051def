/*
 * Dagger factory that builds the rx BillingRepositoryImpl from an ICacheManager, a
 * VersionInfoProvider.Runner and three requesters: HomerPiviRequester, ProfitPiviRequester and
 * HermesPiviRequester. Each get queries all five providers in field order, null-checks the module
 * and passes the values on in that order. Here the cache manager comes before the runner in both
 * the fields and the constructor arguments. The flow billing factory drops the cache manager and
 * uses GodFatherPiviRequester in place of HermesPiviRequester.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester;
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
public final class RepositoriesModule_ProvideBillingRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<ICacheManager> cacheManagerProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<HomerPiviRequester> homerPiviRequesterProvider;

  public final Provider<ProfitPiviRequester> profitPiviRequesterProvider;

  public final Provider<HermesPiviRequester> hermesPiviRequesterProvider;

  public RepositoriesModule_ProvideBillingRepositoryFactory(RepositoriesModule module,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<HomerPiviRequester> homerPiviRequesterProvider,
      Provider<ProfitPiviRequester> profitPiviRequesterProvider,
      Provider<HermesPiviRequester> hermesPiviRequesterProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.versionProvider = versionProvider;
    this.homerPiviRequesterProvider = homerPiviRequesterProvider;
    this.profitPiviRequesterProvider = profitPiviRequesterProvider;
    this.hermesPiviRequesterProvider = hermesPiviRequesterProvider;
  }

  @Override
  public final Object get() {
    ICacheManager cacheManager = cacheManagerProvider.get();
    VersionInfoProvider.Runner runner = versionProvider.get();
    // The local is named piviRequester, but it holds the Homer requester and is the third
    // constructor argument.
    HomerPiviRequester piviRequester = homerPiviRequesterProvider.get();
    ProfitPiviRequester profitPiviRequester = profitPiviRequesterProvider.get();
    // The Hermes requester appears only in this rx billing factory.
    HermesPiviRequester hermesPiviRequester = hermesPiviRequesterProvider.get();
    // fails fast when the module is null
    module.getClass();
    // A new repository on each call, with no caching in this factory.
    return new BillingRepositoryImpl(cacheManager, runner, piviRequester, profitPiviRequester, hermesPiviRequester);
  }
}
