/*
 * Dagger factory that builds BillingInfoInteractor from five providers. The static create only
 * wraps the providers in a factory. Each get call pulls one value from every provider and hands
 * them to newInstance, which calls the injected constructor with the arguments in the same order.
 */
package ru.valvonex.billing.interactors;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.EventBus;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingInfoInteractor_Factory implements Factory<BillingInfoInteractor> {
    // Providers are held rather than their values, so every get call asks them again; whether that
    // yields a shared or a new object is up to each provider.
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public final Provider<UserController> userControllerProvider;

    public final Provider<EventBus> eventBusProvider;

    public final Provider<Context> contextProvider;

    public BillingInfoInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
        Provider<BillingRepository> billingRepositoryProvider,
        Provider<UserController> userControllerProvider, Provider<EventBus> eventBusProvider,
        Provider<Context> contextProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.userControllerProvider = userControllerProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BillingInfoInteractor get() {
        // Arguments must follow the constructor order: runner, repository, user controller, event
        // bus, context.
        return newInstance(versionInfoProvider.get(), billingRepositoryProvider.get(), userControllerProvider.get(), eventBusProvider.get(), contextProvider.get());
    }

    // Static entry point that only stores the providers; no value is fetched until get runs.
    public static BillingInfoInteractor_Factory create(
        Provider<VersionInfoProvider.Runner> versionInfoProvider,
        Provider<BillingRepository> billingRepositoryProvider,
        Provider<UserController> userControllerProvider, Provider<EventBus> eventBusProvider,
        Provider<Context> contextProvider) {
        return new BillingInfoInteractor_Factory(versionInfoProvider, billingRepositoryProvider, userControllerProvider, eventBusProvider, contextProvider);
    }

    // Builds the interactor directly from ready values, without going through providers, so
    // callers that already hold the dependencies skip the provider lookups.
    public static BillingInfoInteractor newInstance(
        VersionInfoProvider.Runner versionInfoProvider, BillingRepository billingRepository,
        UserController userController, EventBus eventBus, Context context) {
        return new BillingInfoInteractor(versionInfoProvider, billingRepository, userController, eventBus, context);
    }
}
