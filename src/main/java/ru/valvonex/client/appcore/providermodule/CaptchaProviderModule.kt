/*
 * Builds one CaptchaProvider from the injected PreferencesManager and keeps it as a singleton for
 * every consumer in the component.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.CaptchaProvider
import ru.valvonex.tools.PreferencesManager

@Module
class CaptchaProviderModule {
    @Provides
    @Singleton
    fun provideCaptcha(preferencesManager: PreferencesManager): CaptchaProvider = CaptchaProvider(preferencesManager)
}
