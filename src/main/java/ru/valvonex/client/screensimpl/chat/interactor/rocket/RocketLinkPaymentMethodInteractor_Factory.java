/*
 * Builds RocketLinkPaymentMethodInteractor objects for Dagger from a single StringResourceWrapper
 * provider, which is stored at construction and queried on every get call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RocketLinkPaymentMethodInteractor_Factory implements Factory<RocketLinkPaymentMethodInteractor> {
    public final Provider<StringResourceWrapper> stringsProvider;

    public RocketLinkPaymentMethodInteractor_Factory(Provider<StringResourceWrapper> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    @Override
    public RocketLinkPaymentMethodInteractor get() {
        // Each call asks the provider again, so whether interactors share one wrapper depends on
        // how that provider is scoped.
        return new RocketLinkPaymentMethodInteractor(stringsProvider.get());
    }
}
