/*
 * Dagger factory that builds an AuthPiviRequesterFlow from three providers: a PiviRetrofitClient,
 * a FlowRequestWrapper and a BaseRequestHeadersFactory. create stores them. get resolves only the
 * Retrofit client and hands the other two over as providers, so this factory never resolves them
 * itself.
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
public final class AuthPiviRequesterFlow_Factory implements Factory<AuthPiviRequesterFlow> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    /**
     * Kept as a Provider and passed on unresolved by get, not resolved here.
     */
    public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;
    public final Provider<BaseRequestHeadersFactory> requestHeadersFactoryProvider;

    private AuthPiviRequesterFlow_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider, Provider<BaseRequestHeadersFactory> requestHeadersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.flowRequestWrapperProvider = flowRequestWrapperProvider;
        this.requestHeadersFactoryProvider = requestHeadersFactoryProvider;
    }

    public static AuthPiviRequesterFlow_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider, Provider<BaseRequestHeadersFactory> requestHeadersFactoryProvider) {
        return new AuthPiviRequesterFlow_Factory(piviRetrofitClientProvider, flowRequestWrapperProvider, requestHeadersFactoryProvider);
    }

    @Override
    public AuthPiviRequesterFlow get() {
        // Only the client is resolved now. The wrapper and headers factory go in as Provider
        // objects, so building the requester does not force them to be created at this point.
        return new AuthPiviRequesterFlow(piviRetrofitClientProvider.get(), flowRequestWrapperProvider, requestHeadersFactoryProvider);
    }
}
