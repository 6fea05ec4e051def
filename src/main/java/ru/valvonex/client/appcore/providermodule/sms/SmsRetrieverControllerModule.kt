/*
 * Binds SmsRetrieverControllerImpl as the SmsRetrieverController for Dagger, so a component with
 * singleton scope shares one instance.
 */
package ru.valvonex.client.appcore.providermodule.sms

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
