/*
 * Builds SubscriptionForceRenewInteractor. It holds four providers and, on each get(), reads every
 * one of them. The results are passed in constructor order: navigator, force-renew interactor,
 * Rocket and billing repository. Nothing is cached, so two calls give two separate interactors,
 * and their dependencies differ if the providers return new objects.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.ForceRenewInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SubscriptionForceRenewInteractor_Factory implements Factory<SubscriptionForceRenewInteractor> {
    public final Provider<Navigator> navigatorProvider;

    public final Provider<ForceRenewInteractor> forceRenewInteractorProvider;

    public final Provider<Rocket> rocketProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public SubscriptionForceRenewInteractor_Factory(Provider<Navigator> navigatorProvider,
                                                    Provider<ForceRenewInteractor> forceRenewInteractorProvider,
                                                    Provider<Rocket> rocketProvider,
                                                    Provider<BillingRepository> billingRepositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.forceRenewInteractorProvider = forceRenewInteractorProvider;
        this.rocketProvider = rocketProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
    }

    @Override
    public final SubscriptionForceRenewInteractor get() {
        // The argument order must match the constructor's parameters; all four types differ, so a
        // mismatch shows up as a compile error.
        return new SubscriptionForceRenewInteractor(navigatorProvider.get(),forceRenewInteractorProvider.get(),rocketProvider.get(),billingRepositoryProvider.get()
        );
    }
}
