/*
 * Binds SberDeviceIdRetrieverStub as SberDeviceIdRetriever; this binding carries no scope
 * annotation of its own.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import ru.valvonex.client.appcore.entity.SberDeviceIdRetriever
import ru.valvonex.client.appcore.entity.SberDeviceIdRetrieverStub

@Module
interface SberDeviceIdRetrieverModule {
    @Binds
    fun provideSberDeviceIdRetriever(impl: SberDeviceIdRetrieverStub): SberDeviceIdRetriever
}
