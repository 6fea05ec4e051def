/*
 * Dagger factory that builds a BeerkaPiviRequester from providers of a PiviRetrofitClient, a
 * FlowRequestWrapper and a BaseRequestHeadersFactory. create stores the three providers, and each
 * get call makes a new requester.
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
public final class BeerkaPiviRequester_Factory implements Factory<BeerkaPiviRequester> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    public final Provider<FlowRequestWrapper> flowRequesterProvider;
    public final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

    private BeerkaPiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequesterProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.flowRequesterProvider = flowRequesterProvider;
        this.headersFactoryProvider = headersFactoryProvider;
    }

    @Override
    public BeerkaPiviRequester get() {
        // The Retrofit client is resolved on every call. The flow wrapper and headers factory are
        // handed over as providers, unresolved, so any instance of them is obtained only through
        // the requester that receives them.
        return new BeerkaPiviRequester(piviRetrofitClientProvider.get(), flowRequesterProvider, headersFactoryProvider);
    }

    public static BeerkaPiviRequester_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequesterProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        return new BeerkaPiviRequester_Factory(piviRetrofitClientProvider, flowRequesterProvider, headersFactoryProvider);
    }
}
