/*
 * Dagger factory that builds a new CardPurchaser on every get call, pulling each dependency from
 * its provider at that moment.
 */
package ru.valvonex.billing.brandnew.methods;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.billing.BillingHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CardBillingRepositoryImpl;

public final class CardPurchaser_Factory implements Factory<CardPurchaser> {
    private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;
    private final Provider<CardBillingRepositoryImpl> purchaseRepositoryProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<BillingHelper> billingHelperProvider;

    /**
     * Parameter order follows the CardPurchaser constructor (activity, version runner, billing
     * helper, repository), not the field order above; keep them aligned if either changes.
     */
    public CardPurchaser_Factory(Provider<Activity> activity, Provider<VersionInfoProvider.Runner> versionInfoProviderRunner,
                                 Provider<BillingHelper> billingHelper, Provider<CardBillingRepositoryImpl> purchaseRepository) {
        activityProvider = activity;
        versionInfoProviderRunnerProvider = versionInfoProviderRunner;
        billingHelperProvider = billingHelper;
        purchaseRepositoryProvider = purchaseRepository;
    }

    @Override
    public final CardPurchaser get() {
        // Every call invokes get on all four providers, so nothing is cached in this factory;
        // reuse of dependencies depends entirely on how the providers are bound.
        return new CardPurchaser(activityProvider.get(), versionInfoProviderRunnerProvider.get(),
                billingHelperProvider.get(), purchaseRepositoryProvider.get());
    }
}
