/*
 * Dagger factory for CardPurchaser that stores four providers. On each get it fetches one value
 * from each provider and passes them to newInstance in constructor order: activity, runner,
 * repository, sender.
 */
package ru.valvonex.billing.interactors;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardPurchaser_Factory implements Factory<CardPurchaser> {
    // The activity comes from a provider, so the purchaser gets whichever activity the graph
    // supplies at the moment get runs.
    public final Provider<Activity> activityProvider;

    public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public final Provider<PaymentFirebaseSender> paymentFirebaseSenderProvider;

    public CardPurchaser_Factory(Provider<Activity> activityProvider,
        Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
        Provider<BillingRepository> billingRepositoryProvider,
        Provider<PaymentFirebaseSender> paymentFirebaseSenderProvider) {
        this.activityProvider = activityProvider;
        this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.paymentFirebaseSenderProvider = paymentFirebaseSenderProvider;
    }

    @Override
    public CardPurchaser get() {
        // Each call fetches fresh values from the providers and builds a separate CardPurchaser,
        // so state such as its stored purchase is not shared between calls.
        return newInstance(activityProvider.get(), versionInfoProviderRunnerProvider.get(), billingRepositoryProvider.get(), paymentFirebaseSenderProvider.get());
    }

    public static CardPurchaser_Factory create(Provider<Activity> activityProvider,
        Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
        Provider<BillingRepository> billingRepositoryProvider,
        Provider<PaymentFirebaseSender> paymentFirebaseSenderProvider) {
        // Only wraps the providers; nothing is resolved until get runs.
        return new CardPurchaser_Factory(activityProvider, versionInfoProviderRunnerProvider, billingRepositoryProvider, paymentFirebaseSenderProvider);
    }

    public static CardPurchaser newInstance(Activity activity,
        VersionInfoProvider.Runner versionInfoProviderRunner, BillingRepository billingRepository,
        PaymentFirebaseSender paymentFirebaseSender) {
        // Direct construction path for values already at hand; the argument order matches the
        // injected constructor.
        return new CardPurchaser(activity, versionInfoProviderRunner, billingRepository, paymentFirebaseSender);
    }
}
