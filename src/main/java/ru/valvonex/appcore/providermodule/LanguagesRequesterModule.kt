/*
 * Creates one LanguagesRequester per component with its no-argument constructor and hands that
 * instance to every consumer.
 */
package ru.valvonex.appcore.providermodule

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.mapi.requester.LanguagesRequester

@Module
class LanguagesRequesterModule {
    @Provides
    @Singleton
    fun provideLanguagesRequester(): LanguagesRequester {
        return LanguagesRequester()
    }
}
