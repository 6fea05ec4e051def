/*
 * Dagger factory that builds a LikePiviRequester from providers of a PiviRetrofitClient, a
 * FlowRequestWrapper and a BaseRequestHeadersFactory. create stores the three providers, and each
 * get produces a fresh requester.
 */
package ru.valvonex.pivi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequestWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LikePiviRequester_Factory implements Factory<LikePiviRequester> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    public final Provider<FlowRequestWrapper> flowRequesterProvider;
    public final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

    private LikePiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequesterProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.flowRequesterProvider = flowRequesterProvider;
        this.headersFactoryProvider = headersFactoryProvider;
    }

    @Override
    public LikePiviRequester get() {
        // Only the Retrofit client is resolved per call. The flow wrapper and headers factory
        // providers are passed along unresolved, so this factory creates neither of them.
        return new LikePiviRequester(piviRetrofitClientProvider.get(), flowRequesterProvider, headersFactoryProvider);
    }

    public static LikePiviRequester_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequesterProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        return new LikePiviRequester_Factory(piviRetrofitClientProvider, flowRequesterProvider, headersFactoryProvider);
    }
}
