/*
 * Dagger factory for BillingGroot. Each get builds a new instance with a runner taken from the
 * injected provider at that moment, so the provider's own scoping decides whether runners are
 * shared.
 */
package ru.valvonex.client.tv.presentation.groot;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

public final class BillingGroot_Factory implements Factory<BillingGroot> {
    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    public BillingGroot_Factory(Provider<VersionInfoProvider.Runner> runnerProvider) {
        this.runnerProvider = runnerProvider;
    }

    @Override
    public final BillingGroot get() {
        return new BillingGroot(runnerProvider.get());
    }
}
