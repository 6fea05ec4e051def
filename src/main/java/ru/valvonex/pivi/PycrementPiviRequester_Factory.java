/*
 * Dagger factory that builds a PycrementPiviRequester from a PiviRetrofitClient provider and a
 * BaseRequestHeadersFactory provider. create stores both, and each get makes a new requester.
 * Other factories receive this factory itself as their requester provider.
 */
package ru.valvonex.pivi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PycrementPiviRequester_Factory implements Factory<PycrementPiviRequester> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    public final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

    private PycrementPiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.headersFactoryProvider = headersFactoryProvider;
    }

    @Override
    public PycrementPiviRequester get() {
        // The client is resolved on each call, while the headers factory is handed over still
        // wrapped in its provider.
        return new PycrementPiviRequester(piviRetrofitClientProvider.get(), headersFactoryProvider);
    }

    public static PycrementPiviRequester_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        return new PycrementPiviRequester_Factory(piviRetrofitClientProvider, headersFactoryProvider);
    }
}
