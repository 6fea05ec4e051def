/*
 * Binds LongClickContentControllerImpl as LongClickContentController with singleton scope, so
 * every screen that injects it within the component uses one shared instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.activity.LongClickContentControllerImpl
import ru.valvonex.client.appcore.entity.LongClickContentController

@Module
interface LongClickContentControllerModule{
    @Binds
    @Singleton
    fun bindLongClickContentController(longClickContentControllerImpl: LongClickContentControllerImpl): LongClickContentController
}
