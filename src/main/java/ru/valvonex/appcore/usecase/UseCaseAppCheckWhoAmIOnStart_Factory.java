/*
 * Dagger factory that keeps one Provider per constructor dependency of
 * UseCaseAppCheckWhoAmIOnStart and builds a new instance from them on each get() call.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.storage.cache.ConfigurationsDao;
import ru.valvonex.tools.ICache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UseCaseAppCheckWhoAmIOnStart_Factory implements Factory<UseCaseAppCheckWhoAmIOnStart> {
    // Public final fields, set once in the constructor and only read in get().
    public final Provider<AliveRunner> aliveRunnerProvider;

    public final Provider<AppStarter> appStarterProvider;

    public final Provider<AppStatesGraph> appStatesGraphProvider;

    public final Provider<ConfigurationsDao> configurationsProvider;

    public final Provider<ConnectionAwareResultRetrier> retrierProvider;

    public final Provider<ICache> cacheProvider;

    public final Provider<Navigator> navigatorProvider;

    // Stores each provider as given, without checks; resolution is deferred until get().
    public UseCaseAppCheckWhoAmIOnStart_Factory(
            Provider<AliveRunner> aliveRunnerProvider,
            Provider<AppStarter> appStarterProvider, Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<ConfigurationsDao> configurationsProvider,
            Provider<ConnectionAwareResultRetrier> retrierProvider, Provider<ICache> cacheProvider,
            Provider<Navigator> navigatorProvider) {
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.appStarterProvider = appStarterProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.configurationsProvider = configurationsProvider;
        this.retrierProvider = retrierProvider;
        this.cacheProvider = cacheProvider;
        this.navigatorProvider = navigatorProvider;
    }

    // get() does no caching itself; each call constructs a new use case, and each construction
    // adds another subscription to aliveRunner. A single instance relies on the component applying
    // the @Singleton scope around this factory.
    @Override
    public UseCaseAppCheckWhoAmIOnStart get() {
        // Providers are resolved in constructor parameter order; configurationsProvider supplies
        // the ConfigurationsDao argument.
        return new UseCaseAppCheckWhoAmIOnStart(aliveRunnerProvider.get(), appStarterProvider.get(), appStatesGraphProvider.get(), configurationsProvider.get(), retrierProvider.get(), cacheProvider.get(), navigatorProvider.get());
    }
}
