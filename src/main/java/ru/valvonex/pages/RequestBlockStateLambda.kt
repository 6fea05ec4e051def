/*
 * A suspend callback that writes each received BlockState into the presenter's mScreenState
 * through PagesScreenStateFactory.setBlockState, changing shared presenter state instead of
 * returning a value.
 */
package ru.valvonex.pages

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.factory.PagesScreenStateFactory

internal class RequestBlockStateLambda(private val presenter: BasePagesScreenPresenter<ScreenInitData>) : (suspend (BlockState) -> Unit) {
    override suspend fun invoke(blockState: BlockState) {
        PagesScreenStateFactory.setBlockState(presenter.mScreenState, blockState)
    }
}
