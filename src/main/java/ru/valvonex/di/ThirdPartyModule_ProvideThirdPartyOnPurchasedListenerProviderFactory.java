/*
 * Dagger factory for ThirdPartyOnPurchasedListenerProvider: each get() returns a newly built
 * ThirdPartyOnPurchasedListenerProviderImpl with no caching in this class, so two calls give two
 * distinct objects.
 */
package ru.valvonex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.client.appcore.initializer.ThirdPartyOnPurchasedListenerProvider;
import ru.valvonex.client.appcore.initializer.ThirdPartyOnPurchasedListenerProviderImpl;

public final class ThirdPartyModule_ProvideThirdPartyOnPurchasedListenerProviderFactory implements Factory<ThirdPartyOnPurchasedListenerProvider> {
    private final ThirdPartyModule module;

    public ThirdPartyModule_ProvideThirdPartyOnPurchasedListenerProviderFactory(ThirdPartyModule module) {
        this.module = module;
    }

    @Override
    public ThirdPartyOnPurchasedListenerProvider get() {
        ThirdPartyOnPurchasedListenerProvider ThirdPartyOnPurchasedListenerProvider =
                new ThirdPartyOnPurchasedListenerProviderImpl();
        // Throws NullPointerException with this message if the built value is null; otherwise
        // returns it as is.
        return Preconditions.checkNotNull(ThirdPartyOnPurchasedListenerProvider, "Cannot return null from a non-@Nullable @Provides method");
    }
}
