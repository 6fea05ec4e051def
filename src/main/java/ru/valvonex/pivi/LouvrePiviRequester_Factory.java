/*
 * Dagger factory that builds a LouvrePiviRequester from a PiviRetrofitClient provider and a
 * BaseRequestHeadersFactory provider, with no flow wrapper involved. create stores both, and each
 * get makes a new requester.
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
public final class LouvrePiviRequester_Factory implements Factory<LouvrePiviRequester> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    public final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

    private LouvrePiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.headersFactoryProvider = headersFactoryProvider;
    }

    @Override
    public LouvrePiviRequester get() {
        // The client is resolved here. The headers factory is passed as its provider, not as an
        // instance, so it is not created by this call.
        return new LouvrePiviRequester(piviRetrofitClientProvider.get(), headersFactoryProvider);
    }

    public static LouvrePiviRequester_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        return new LouvrePiviRequester_Factory(piviRetrofitClientProvider, headersFactoryProvider);
    }
}
