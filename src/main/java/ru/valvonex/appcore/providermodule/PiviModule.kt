/*
 * Builds the Pivi networking layer for the graph: one PiviRetrofitClient is made from the OkHttp
 * provider and the preferences, and each requester provider receives that same client. All
 * bindings are component singletons, so each requester type, and the client beneath them, is
 * created once and shared. Dagger matches bindings by return type and not by method name, so
 * consumers ask for the requester class, or for the VhsPiviRequester and SheldonPiviRequester
 * interfaces, directly.
 */
package ru.valvonex.appcore.providermodule

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.pivi.AuthPiviRequester
import ru.valvonex.pivi.ChangeAuthDataRequester
import ru.valvonex.pivi.FlowPiviRequester
import ru.valvonex.pivi.HomerPiviRequester
import ru.valvonex.pivi.HomerPiviRequesterV2
import ru.valvonex.pivi.PapirusPiviRequester
import ru.valvonex.pivi.PincodePiviRequester
import ru.valvonex.pivi.PiviRetrofitClient
import ru.valvonex.pivi.ZenvirenRequester
import ru.valvonex.pivi.RabbiRequester
import ru.valvonex.pivi.SheldonPiviRequester
import ru.valvonex.pivi.SheldonPiviRequesterImpl
import ru.valvonex.pivi.BaseRequestHeadersFactory
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.pivi.VhsPiviRequester
import ru.valvonex.pivi.VhsPiviRequesterImpl
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.tools.PreferencesManager

@Module
class PiviModule {
    @Provides
    @Singleton
    fun providePiviRetrofitClient(okHttpProvider: OkHttpHolder.OkHttpProvider, preferencesManager: PreferencesManager): PiviRetrofitClient {
        return PiviRetrofitClient(okHttpProvider, preferencesManager)
    }

    @Provides
    @Singleton
    fun provideAuthPiviRequester(piviRetrofitClient: PiviRetrofitClient): AuthPiviRequester {
        return AuthPiviRequester(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun provideChangeAuthDataRequester(piviRetrofitClient: PiviRetrofitClient): ChangeAuthDataRequester {
        return ChangeAuthDataRequester(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun provideFlowPiviRequester(piviRetrofitClient: PiviRetrofitClient): FlowPiviRequester {
        return FlowPiviRequester(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun provideHomerPiviRequester(piviRetrofitClient: PiviRetrofitClient): HomerPiviRequester {
        return HomerPiviRequester(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun provideHomerV2PiviRequester(piviRetrofitClient: PiviRetrofitClient): HomerPiviRequesterV2 {
        return HomerPiviRequesterV2(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun provideInfinityPiviRequester(piviRetrofitClient: PiviRetrofitClient): PapirusPiviRequester {
        return PapirusPiviRequester(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun providePincodePiviRequester(piviRetrofitClient: PiviRetrofitClient): PincodePiviRequester {
        return PincodePiviRequester(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun provideZenvirenRequester(piviRetrofitClient: PiviRetrofitClient): ZenvirenRequester {
        return ZenvirenRequester(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun provideRabbiRequester(piviRetrofitClient: PiviRetrofitClient): RabbiRequester {
        return RabbiRequester(piviRetrofitClient)
    }

    @Provides
    @Singleton
    fun provideVhsPiviRequester(piviRetrofitClient: PiviRetrofitClient): VhsPiviRequester {
        return VhsPiviRequesterImpl(piviRetrofitClient)
    }

    /** The Sheldon requester the Sheldon repository reads through (SheldonPiviRequesterImpl). */
    @Provides
    @Singleton
    fun provideSheldonPiviRequester(
        piviRetrofitClient: PiviRetrofitClient,
        flowRequestWrapper: javax.inject.Provider<FlowRequestWrapper>,
        headersFactory: javax.inject.Provider<BaseRequestHeadersFactory>,
    ): SheldonPiviRequester {
        // Passes Provider handles rather than instances, so FlowRequestWrapper and
        // BaseRequestHeadersFactory are not resolved while this requester is being built; each
        // get() call asks the graph for them instead.
        return SheldonPiviRequesterImpl(piviRetrofitClient, flowRequestWrapper, headersFactory)
    }
}
