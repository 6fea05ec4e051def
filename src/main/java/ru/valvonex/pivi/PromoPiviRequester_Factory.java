/*
 * Dagger factory that builds a PromoPiviRequester from providers of a PiviRetrofitClient, a
 * FlowRequestWrapper and a BaseRequestHeadersFactory. create only stores the three providers, and
 * get builds a new requester on each call.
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
public final class PromoPiviRequester_Factory implements Factory<PromoPiviRequester> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    public final Provider<FlowRequestWrapper> flowRequesterProvider;
    public final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

    private PromoPiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequesterProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.flowRequesterProvider = flowRequesterProvider;
        this.headersFactoryProvider = headersFactoryProvider;
    }

    @Override
    public PromoPiviRequester get() {
        // Resolves only the Retrofit client per call. The flow wrapper and headers factory
        // providers are passed through as they are, so no instance of either is created by this
        // factory.
        return new PromoPiviRequester(piviRetrofitClientProvider.get(), flowRequesterProvider, headersFactoryProvider);
    }

    public static PromoPiviRequester_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequesterProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        return new PromoPiviRequester_Factory(piviRetrofitClientProvider, flowRequesterProvider, headersFactoryProvider);
    }
}
