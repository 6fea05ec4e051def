/*
 * Writes a newly arrived block state into the presenter's current screen state through the state
 * factory, as a step that returns nothing.
 */
package ru.valvonex.pages

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.factory.PagesScreenStateFactory

internal class BlockItemActionClickState(
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
) : suspend (BlockState) -> Unit {

    override suspend fun invoke(block: BlockState) {
        val screenState: PagesScreenState = presenter.mScreenState
        // Any result of the factory call is discarded, so no screen state is emitted from here.
        PagesScreenStateFactory.setBlockState(
            screenState,
            block,
        )
    }


}
