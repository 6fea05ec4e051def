/*
 * Dagger factory that builds a GodFatherPiviRequesterFlow from three providers: a
 * PiviRetrofitClient, a FlowRequestWrapper and a BaseRequestHeadersFactory. create only stores
 * them. Each get constructs a new requester, resolving the client while passing the wrapper and
 * headers factory through as providers.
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
public final class GodFatherPiviRequesterFlow_Factory implements Factory<GodFatherPiviRequesterFlow> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;
    public final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

    private GodFatherPiviRequesterFlow_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.flowRequestWrapperProvider = flowRequestWrapperProvider;
        this.headersFactoryProvider = headersFactoryProvider;
    }

    @Override
    public GodFatherPiviRequesterFlow get() {
        // The client is resolved eagerly, but the other two arguments are the Provider fields
        // themselves. Swapping them for resolved instances would not match this constructor's
        // parameter types as called here.
        return new GodFatherPiviRequesterFlow(piviRetrofitClientProvider.get(), flowRequestWrapperProvider, headersFactoryProvider);
    }

    public static GodFatherPiviRequesterFlow_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        return new GodFatherPiviRequesterFlow_Factory(piviRetrofitClientProvider, flowRequestWrapperProvider, headersFactoryProvider);
    }
}
