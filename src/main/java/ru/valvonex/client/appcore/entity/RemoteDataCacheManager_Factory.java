/*
 * Wires the four dependencies of RemoteDataCacheManager for dependency injection: the constructor
 * only stores the providers, and each get() call pulls one value from every provider and passes
 * them straight to a new instance.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.CountriesRepository;

/**
 * Builds RemoteDataCacheManager from its providers, in the order of its constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteDataCacheManager_Factory implements Factory<RemoteDataCacheManager> {
  /**
   * Stored as given; no provider is called until get() runs, so building this factory resolves no
   * dependency.
   */
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<CountriesRepository> countriesRepositoryProvider;

  public final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public RemoteDataCacheManager_Factory(Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<CountriesRepository> countriesRepositoryProvider, Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public RemoteDataCacheManager get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; a new
    // manager is built on every call, with nothing cached here.
    return new RemoteDataCacheManager(aliveRunnerProvider.get(), appStatesGraphProvider.get(), countriesRepositoryProvider.get(), categoriesRepositoryProvider.get());
  }
}
