/*
 * Passes through the subscriptions management presenter produced by another provider. It
 * implements dagger.internal.Provider typed to SubscriptionsManagementPresenterImpl, so get()
 * returns that type directly and callers need no cast.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.subscription.SubscriptionsManagementPresenterImpl;

public final class SubscriptionsManagementModule_ProvideSubscriptionsManagementPresenterFactory implements dagger.internal.Provider<SubscriptionsManagementPresenterImpl> {
    public final SubscriptionsManagementModule module;
    /**
     * The source of the presenter. This factory does no construction of its own.
     */
    public final Provider<SubscriptionsManagementPresenterImpl> presenterProvider;

    public SubscriptionsManagementModule_ProvideSubscriptionsManagementPresenterFactory(SubscriptionsManagementModule module, Provider<SubscriptionsManagementPresenterImpl> provider) {
        this.module = module;
        this.presenterProvider = provider;
    }

    @Override // javax.inject.Provider
    public final SubscriptionsManagementPresenterImpl get() {
        // The presenter is requested before the module check, so the provider runs even when the
        // module is null.
        SubscriptionsManagementPresenterImpl subscriptionsManagementPresenterImpl = this.presenterProvider.get();
        // A null module throws NullPointerException here. Otherwise the presenter is returned
        // exactly as received.
        Objects.requireNonNull(this.module);
        return subscriptionsManagementPresenterImpl;
    }
}
