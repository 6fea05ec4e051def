/*
 * Binds BlocksCarouselControllerImpl as BlocksCarouselController with singleton scope, so every
 * injection in the component shares one instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.activity.BlocksCarouselControllerImpl
import ru.valvonex.client.appcore.entity.BlocksCarouselController

@Module
interface BlocksCarouselControllerModule {
    @Binds
    @Singleton
    fun bindBlocksCarouselController(
        blocksCarouselControllerImpl: BlocksCarouselControllerImpl
    ): BlocksCarouselController
}
