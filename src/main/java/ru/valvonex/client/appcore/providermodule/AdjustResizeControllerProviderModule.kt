/*
 * Binds AdjustResizeController as a singleton, supplying the object that
 * ReflectUtils.createProxyStub builds from its class rather than a concrete implementation.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.AdjustResizeController
import ru.valvonex.utils.ReflectUtils

@Module
class AdjustResizeControllerProviderModule {
    @Provides
    @Singleton
    fun provideAdjustResizeController(): AdjustResizeController {
        return ReflectUtils.createProxyStub(AdjustResizeController::class.java)
    }
}
