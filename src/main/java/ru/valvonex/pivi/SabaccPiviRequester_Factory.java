/*
 * Dagger factory that builds a SabaccPiviRequester from three providers: a PiviRetrofitClient, a
 * FlowRequestWrapper and a BaseRequestHeadersFactory. create stores them. Each call to get
 * constructs a separate requester.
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
public final class SabaccPiviRequester_Factory implements Factory<SabaccPiviRequester> {
    public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;
    public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;
    public final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

    private SabaccPiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        this.piviRetrofitClientProvider = piviRetrofitClientProvider;
        this.flowRequestWrapperProvider = flowRequestWrapperProvider;
        this.headersFactoryProvider = headersFactoryProvider;
    }

    @Override
    public SabaccPiviRequester get() {
        // Only the Retrofit client is resolved at this point. The flow wrapper and headers factory
        // are passed as providers, so this factory never obtains instances of them, and whatever
        // receives them decides whether and when to resolve them.
        return new SabaccPiviRequester(piviRetrofitClientProvider.get(), flowRequestWrapperProvider, headersFactoryProvider);
    }

    public static SabaccPiviRequester_Factory create(Provider<PiviRetrofitClient> piviRetrofitClientProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider, Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
        return new SabaccPiviRequester_Factory(piviRetrofitClientProvider, flowRequestWrapperProvider, headersFactoryProvider);
    }
}
