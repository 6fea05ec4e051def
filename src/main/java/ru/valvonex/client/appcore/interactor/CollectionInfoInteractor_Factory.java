/*
 * Supplies CollectionInfoInteractor from five providers, including the Navigator, the cache and
 * the retrier; the constructor only keeps them and get() resolves all five, left to right, each
 * time it is called.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Builds CollectionInfoInteractor from its providers, in the order of its constructor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CollectionInfoInteractor_Factory implements Factory<CollectionInfoInteractor> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  /**
   * Yields a VersionInfoProvider.Runner, passed as the interactor's second argument between the
   * alive runner and the cache.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<ConnectionAwareResultRetrier> resultRetrierProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Parameter order matches the interactor's constructor; all five types differ, so a misplaced
   * provider fails to compile rather than passing a wrong value.
   */
  public CollectionInfoInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider,
      Provider<ConnectionAwareResultRetrier> resultRetrierProvider, Provider<Navigator> navigatorProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
    this.resultRetrierProvider = resultRetrierProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CollectionInfoInteractor get() {
    // A new interactor on every call; the singleton scope in ScopeMetadata is not applied here.
    return new CollectionInfoInteractor(aliveRunnerProvider.get(), versionInfoProvider.get(), cacheProvider.get(), resultRetrierProvider.get(), navigatorProvider.get());
  }
}
