/*
 * Dagger factory that yields a new OpenContentPageInteractor every time get() is called, wiring in
 * an alive runner, a version runner, a cache manager and a navigator from four providers. The
 * providers are kept as final fields and resolved only inside get(), so the factory itself holds
 * no interactor state.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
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
public final class OpenContentPageInteractor_Factory implements Factory<OpenContentPageInteractor> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  public OpenContentPageInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ICacheManager> cacheManagerProvider, Provider<Navigator> navigatorProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenContentPageInteractor get() {
    // Constructor argument order is alive runner, version info runner, cache manager, navigator.
    // All four types differ, so a misordered argument fails to compile rather than passing
    // silently.
    return new OpenContentPageInteractor(aliveRunnerProvider.get(), versionInfoProvider.get(), cacheManagerProvider.get(), navigatorProvider.get());
  }
}
