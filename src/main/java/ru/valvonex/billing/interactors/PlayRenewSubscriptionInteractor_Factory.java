/*
 * Dagger factory that builds PlayRenewSubscriptionInteractor from six providers held in fields.
 * Each get() call asks every provider for a value and passes the results to a new interactor, so
 * each call returns a new interactor. Whether the collaborators inside it are shared depends on
 * the providers' own bindings.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PlayRenewSubscriptionInteractor_Factory implements Factory<PlayRenewSubscriptionInteractor> {
    // Providers are stored unresolved, and nothing is fetched from them until get() runs.
    public final Provider<StringResourceWrapper> stringsProvider;

    public final Provider<VersionInfoProvider.Runner> appVersionProvider;

    public final Provider<PlayProductIdBySkuInteractor> playProductIdBySkuInteractorProvider;

    public final Provider<BillingManager> billingManagerProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public final Provider<PlayPurchaser> playPurchaserProvider;

    // Takes one provider per interactor constructor parameter, in the same order.
    public PlayRenewSubscriptionInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
                                                   Provider<VersionInfoProvider.Runner> appVersionProvider,
                                                   Provider<PlayProductIdBySkuInteractor> playProductIdBySkuInteractorProvider,
                                                   Provider<BillingManager> billingManagerProvider,
                                                   Provider<BillingRepository> billingRepositoryProvider,
                                                   Provider<PlayPurchaser> playPurchaserProvider) {
        this.stringsProvider = stringsProvider;
        this.appVersionProvider = appVersionProvider;
        this.playProductIdBySkuInteractorProvider = playProductIdBySkuInteractorProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.playPurchaserProvider = playPurchaserProvider;
    }

    @Override
    public final PlayRenewSubscriptionInteractor get() {
        // Arguments follow the interactor constructor: strings, version runner, SKU lookup,
        // billing manager, repository, purchaser. All six types differ, so a swapped pair would
        // not compile.
        return new PlayRenewSubscriptionInteractor(stringsProvider.get(), appVersionProvider.get(), playProductIdBySkuInteractorProvider.get(), billingManagerProvider.get(), billingRepositoryProvider.get(), playPurchaserProvider.get());
    }
}
