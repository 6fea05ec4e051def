/*
 * Turns a block action click into a server-only load through the block interactor, and exposes the
 * Rx result as a coroutine flow of block states.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.mapi.LoadType
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.interactor.BasePagesBlockInteractor

internal class BlockItemActionClickFlow(
    private val blockInteractor: BasePagesBlockInteractor<*>,
) : suspend (Any?) -> Flow<BlockState> {

    /**
     * The action argument is ignored, so every click requests the same load.
     */
    override suspend fun invoke(action: Any?): Flow<BlockState> {

        val loadType = LoadType.ONLY_FROM_SERVER

        val isCheckServer = false

        // The Rx source is subscribed only when the returned flow is collected.
        return blockInteractor
            .load(loadType, isCheckServer)
            .asFlow()

    }

}
