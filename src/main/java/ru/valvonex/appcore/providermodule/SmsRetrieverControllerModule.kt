/*
 * Aliases SmsRetrieverController to SmsRetrieverControllerImpl through @Binds, so Dagger must be
 * able to build the implementation and shares one instance per component.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.SmsRetrieverController
import ru.valvonex.client.appcore.entity.SmsRetrieverControllerImpl

@Module
interface SmsRetrieverControllerModule {
    @Binds
    @Singleton
    fun provideSmsRetrieverController(smsRetrieverControllerImpl: SmsRetrieverControllerImpl): SmsRetrieverController
}
