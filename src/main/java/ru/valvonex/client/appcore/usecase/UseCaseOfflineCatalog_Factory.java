/*
 * Builds UseCaseOfflineCatalog instances for Dagger's dependency graph. The constructor only
 * stores fifteen providers, one per dependency, and resolves none of them. Each get() call asks
 * every provider for a value in the order of the use case's constructor parameters and hands them
 * straight to a new UseCaseOfflineCatalog. Whether two instances share a dependency therefore
 * depends on how each provider is bound, not on this class.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and unqualified, so Dagger does
 * not cache the result of this factory itself.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UseCaseOfflineCatalog_Factory implements Factory<UseCaseOfflineCatalog> {
    public final Provider<AliveRunner> aliveRunnerProvider;

    public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

    public final Provider<AppStatesGraph> appStatesGraphProvider;

    public final Provider<UserController> userControllerProvider;

    public final Provider<ContentDownloader> contentDownloaderProvider;

    // This provider and offlineCatalogManagerProvider both supply OfflineCatalogManager but stay
    // separate, feeding the sixth and tenth constructor arguments respectively.
    public final Provider<OfflineCatalogManager> offlineCatalogProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public final Provider<ConnectionAwareResultRetrier> retrierProvider;

    public final Provider<Rocket> rocketProvider;

    public final Provider<OfflineCatalogManager> offlineCatalogManagerProvider;

    public final Provider<DownloadStorageHandler> storageHandlerProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<ICacheManager> cacheProvider;

    // The nested Runner type is supplied here, not VersionInfoProvider itself.
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

    public final Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider;

    // Parameter order must match both the field assignments below and the argument order in get().
    // The two OfflineCatalogManager providers share a type, so swapping them would still compile
    // but would deliver each to the other's slot.
    public UseCaseOfflineCatalog_Factory(Provider<AliveRunner> aliveRunnerProvider,
            Provider<ActivityCallbacksProvider> activityCallbacksProvider,
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<UserController> userControllerProvider,
            Provider<ContentDownloader> contentDownloaderProvider,
            Provider<OfflineCatalogManager> offlineCatalogProvider,
            Provider<BillingRepository> billingRepositoryProvider,
            Provider<ConnectionAwareResultRetrier> retrierProvider, Provider<Rocket> rocketProvider,
            Provider<OfflineCatalogManager> offlineCatalogManagerProvider,
            Provider<DownloadStorageHandler> storageHandlerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<ICacheManager> cacheProvider,
            Provider<VersionInfoProvider.Runner> versionInfoProvider,
            Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider) {
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.activityCallbacksProvider = activityCallbacksProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.userControllerProvider = userControllerProvider;
        this.contentDownloaderProvider = contentDownloaderProvider;
        this.offlineCatalogProvider = offlineCatalogProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.retrierProvider = retrierProvider;
        this.rocketProvider = rocketProvider;
        this.offlineCatalogManagerProvider = offlineCatalogManagerProvider;
        this.storageHandlerProvider = storageHandlerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.cacheProvider = cacheProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.getMyRateContentInteractorProvider = getMyRateContentInteractorProvider;
    }

    // No instance is cached here, so each call yields a distinct UseCaseOfflineCatalog object.
    @Override
    public UseCaseOfflineCatalog get() {
        // Providers are queried left to right as Java evaluates arguments, so if one throws, later
        // providers are never called and no use case is built. For example, a failure in
        // retrierProvider (eighth) leaves rocketProvider through
        // getMyRateContentInteractorProvider untouched.
        return new UseCaseOfflineCatalog(aliveRunnerProvider.get(), activityCallbacksProvider.get(), appStatesGraphProvider.get(), userControllerProvider.get(), contentDownloaderProvider.get(), offlineCatalogProvider.get(), billingRepositoryProvider.get(), retrierProvider.get(), rocketProvider.get(), offlineCatalogManagerProvider.get(), storageHandlerProvider.get(), preferencesManagerProvider.get(), cacheProvider.get(), versionInfoProvider.get(), getMyRateContentInteractorProvider.get());
    }
}
