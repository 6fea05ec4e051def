/*
 * Dagger factory that builds a ProfitPiviRequesterFlow from three providers: a PiviRetrofitClient,
 * a FlowRequestWrapper and a BaseRequestHeadersFactory. create stores them without resolving
 * anything. Each get call constructs a new requester, resolving just the client.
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
public final class ProfitPiviRequesterFlow_Factory implements Factory<ProfitPiviRequesterFlow> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;
    public final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

    private ProfitPiviRequesterFlow_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.flowRequestWrapperProvider = flowRequestWrapperProvider;
        this.headersFactoryProvider = headersFactoryProvider;
    }

    @Override
    public ProfitPiviRequesterFlow get() {
        // The flow wrapper and headers factory go in as Provider objects rather than instances, so
        // resolving them is left to the requester that receives them, not to this factory.
        return new ProfitPiviRequesterFlow(piviRetrofitClientProvider.get(), flowRequestWrapperProvider, headersFactoryProvider);
    }

    public static ProfitPiviRequesterFlow_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        return new ProfitPiviRequesterFlow_Factory(piviRetrofitClientProvider, flowRequestWrapperProvider, headersFactoryProvider);
    }
}
