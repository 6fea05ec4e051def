/*
 * A suspend callback that accepts a PagesScreenState and returns at once without doing anything.
 * It keeps a reference to the presenter.
 */
package ru.valvonex.pages

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

internal class RequestBlockPagesStateLambda(private val presenter: BasePagesScreenPresenter<ScreenInitData>) : (suspend (PagesScreenState) -> Unit) {
    override suspend fun invoke(p1: PagesScreenState) {
        // No action is taken for emitted states
    }

}
